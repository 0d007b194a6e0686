package com.galdatia.android.presentation.general.widgets.input.input

import android.content.Context
import android.util.AttributeSet
import app.input.validation.InputValidator
import com.galdatia.android.presentation.general.widgets.input.FormField

/**
 * FormField whose text is checked by an optional InputValidator: after each edit erroredListener
 * hears whether the text is in error, and validInputTextOrNull gives the text only while it is
 * valid. Without a validator any non-blank text is valid.
 */
open class TextInputField(context: Context, attrs: AttributeSet) : FormField(context, attrs) {

    private var inputValidator: InputValidator? = null

    var erroredListener: ((Boolean) -> Unit)? = null

    init {
        addTextListener { erroredListener?.invoke(validInputTextOrNull == null) }
    }

    fun setValidator(validator: InputValidator) {
        inputValidator = validator
    }

    val validInputTextOrNull: String?
        get() = inputText?.takeIf { inputValidator?.isValid(it) ?: true }

    fun isInvalid(): Boolean = validInputTextOrNull == null

    /** True while an error is shown (showError until clearError). */
    fun hasError(): Boolean = field.isActivated
}
