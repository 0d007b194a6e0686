/*
 * Makes a small tinted label that looks tappable: it sets the tinted small style, the theme's
 * selectable item background and equal padding on all four sides, then calls the base method.
 */
package com.galdatia.android.presentation.general.widgets.text

import resources.R

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue

class LabelTintedSmallTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(R.style.labelTintedSmallStyle)
        } else {
            setTextAppearance(context, R.style.labelTintedSmallStyle)
        }
        val typedValue = TypedValue()
        // Resolving references puts the drawable's resource id in typedValue.resourceId, which
        // setBackgroundResource then applies.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        setBackgroundResource(typedValue.resourceId)
        val padding = resources.getDimensionPixelSize(R.dimen.tinted_label_padding)
        setPadding(padding, padding, padding, padding)
        super.applyStyledAttributes(attrs)
    }

}
