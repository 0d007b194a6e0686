/*
 * Applies the labelPrimaryXXXXStyle appearance with extra line spacing and the same vertical
 * offset the large label uses, then delegates to the base class.
 */
package com.galdatia.android.presentation.general.widgets.text

import resources.R

import android.content.Context
import android.os.Build
import android.util.AttributeSet

class LabelPrimaryXxxxxTextView(context: Context, attrs: AttributeSet) : BaseTextView(context, attrs) {

    override fun applyStyledAttributes(attrs: AttributeSet) {
        // Uses the API 23 setTextAppearance overload when present and falls back to the
        // Context-taking one on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(R.style.labelPrimaryXXXXStyle)
        } else {
            setTextAppearance(context, R.style.labelPrimaryXXXXStyle)
        }
        setLineSpacing(context.resources.getDimension(R.dimen.space_3x), 1f)
        translationY = context.resources.getDimensionPixelSize(R.dimen.translationYBelowBaseLineLarge).toFloat()
        super.applyStyledAttributes(attrs)
    }
}
