/*
 * A TextView styled as a primary button. applyStyledAttributes makes it clickable and focusable
 * and applies the widget_primary_button text appearance. It also sets the theme's
 * selectableItemBackground for a ripple and equal padding of margin_regular on every side. Then it
 * hands the attributes to BaseTextView.
 */
package com.galdatia.android.presentation.general.widgets.button

import generated.R
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.galdatia.android.presentation.general.widgets.text.BaseTextView

/**
 * The widget_primary_button styling set as View. For usage as TextView.
 */
class PlainPrimaryButton @JvmOverloads constructor(context: Context, attrs: AttributeSet)
    : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        isClickable = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            focusable = View.FOCUSABLE
        // setTextAppearance(int) exists from API 23 (M). Below that, the deprecated form that
        // takes a context is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(R.style.widget_primary_button)
        } else {
            setTextAppearance(context, R.style.widget_primary_button)
        }
        // resolveRefs is true, so resourceId holds the final drawable resource, not an attribute
        // reference.
        TypedValue().also { outValue ->
            // Resolve the background res that supports ripple
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            setBackgroundResource(outValue.resourceId)
        }
        resources.getDimensionPixelSize(R.dimen.margin_regular).let {
            setPadding(it, it, it, it)
        }
        // super runs only after these defaults are in place.
        super.applyStyledAttributes(attrs)
    }
}
