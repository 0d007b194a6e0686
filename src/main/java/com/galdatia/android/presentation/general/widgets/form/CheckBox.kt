/*
 * An AppCompat checkbox whose button drawable is replaced at construction by selector_checkbox.
 * Every instance therefore shows that selector's checked and unchecked states instead of the theme
 * default.
 */
package com.galdatia.android.presentation.general.widgets.form

import generated.R
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * General custom checkbox button.
 */
class CheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet)
    : AppCompatCheckBox(context, attrs) {

    init {
        setButtonDrawable(R.drawable.selector_checkbox)
    }
}
