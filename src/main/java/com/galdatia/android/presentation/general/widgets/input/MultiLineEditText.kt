/*
 * Multi-line edit field that only applies a white background, a hint color and a text appearance
 * at construction, using the API 23 overloads where available.
 */
package com.galdatia.android.presentation.general.widgets.input

import GeneratedResources.R
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class MultiLineEditText(context: Context, attrs: AttributeSet) :
    AppCompatEditText(context, attrs) {

    init {
        setBackgroundResource(R.color.white)
        val v = Build.VERSION.SDK_INT
        setHintTextColor(if (v >= 23) resources.getColor(R.color.colorHint, null) else resources.getColor(R.color.colorHint))
        if (v >= 23) setTextAppearance(R.style.fontPrimary) else setTextAppearance(
            context,
            R.style.fontPrimary
        )
    }
}
