/*
 * A labelled input row that inflates its layout into itself, then reads XML attributes to set up
 * the label, the inner SingleLineEditText, an info icon and autofill. The inner field's text
 * drives the row's selected state and any trimmed-text listeners. showError and clearError toggle
 * the field's activated state and an error line.
 */
package com.galdatia.android.presentation.general.widgets.input

import GeneratedResources.R
import app.extensions.inflate2 as inflate
import app.ui.findViewLazily
import utils.KeyboardUtils
import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

open class FormField(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {
    enum class AutofillType {
        EMAIL,
        PASSWORD
    }

    private val labelView: TextView by findViewLazily(R.id.formFieldLabel)
    private val infoIconView: View by findViewLazily(R.id.formFieldInfoIcon)

    protected val field: SingleLineEditText by findViewLazily(R.id.formFieldInput)

    private val errorView: TextView by findViewLazily(R.id.formFieldError)

    var infoIconClickListener: (() -> Unit)? = null

    init {
        // Inflation has to come first, because applyAttributes uses views found in this layout.
        inflate(R.layout.form_field)
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet) {
        infoIconView.setOnClickListener(::onInfoIconClicked)
        field.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The row's selected state mirrors emptiness: it is true for an empty field and
                // false once the field has text.
                isSelected = s.isEmpty()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
                // intentionally empty
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // intentionally empty
            }
        })

        with(
            context
                .theme
                .obtainStyledAttributes(attrs, R.styleable.FormField, 0, 0)
        ) {
            try {
                // Zero means the attribute is absent, so the layout's own label is kept; the same
                // check guards input type and max length.
                getResourceId(R.styleable.FormField_label, 0).let { labelId ->
                    if (labelId > 0) {
                        labelView.setText(labelId)
                    }
                }
                getInteger(R.styleable.FormField_inputType, 0).let { inputType ->
                    if (inputType > 0) {
                        field.inputType = inputType
                    }
                }
                getInteger(R.styleable.FormField_maxLength, 0).let { maxLength ->
                    if (maxLength > 0) {
                        // Appends to the existing filters instead of replacing them.
                        field.filters += InputFilter.LengthFilter(maxLength)
                    }
                }
                getBoolean(R.styleable.FormField_infoAvailable, false).let { infoAvailable ->
                    infoIconView.visibility = if (infoAvailable) View.VISIBLE else View.GONE
                }
                // Always applied: with no attribute the id is 0, which leaves the field with no
                // compound drawables at all.
                getResourceId(R.styleable.FormField_drawableEnd, 0).let { drawableEndId ->
                    field.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        drawableEndId,
                        0
                    )
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The value is matched against AutofillType ordinals, 0 for email and 1 for
                    // password. Both -1 (unset) and any other value leave autofill untouched.
                    val autofillHintValue = getInt(R.styleable.FormField_autofillHint, -1)
                    if (autofillHintValue >= 0) {
                        if (autofillHintValue == AutofillType.EMAIL.ordinal) {
                            field.importantForAutofill =
                                IMPORTANT_FOR_AUTOFILL_YES
                            field.setAutofillHints(View.AUTOFILL_HINT_EMAIL_ADDRESS)
                        } else if (autofillHintValue == AutofillType.PASSWORD.ordinal) {
                            field.importantForAutofill =
                                IMPORTANT_FOR_AUTOFILL_YES
                            field.setAutofillHints(View.AUTOFILL_HINT_PASSWORD)
                        }
                    }
                }
            } finally {
                // Recycling in finally releases the typed array even if a setter above throws.
                recycle()
            }
        }
    }

    private fun onInfoIconClicked(view: View) {
        // infoIconClickListener must be set before the icon is clicked; if it is null,
        // requireNotNull throws IllegalArgumentException.
        requireNotNull(infoIconClickListener).invoke()
    }

    private fun onFocusChanged(
        listener: (() -> Unit)?,
        view: View,
        hasFocus: Boolean,
    ) {
        // Runs on both gaining and losing focus; the view and the focus flag are not passed on.
        if (listener != null) {
            listener!!.invoke()
        }
    }

    fun addTextListener(listener: (String) -> Unit) {
        // Each call adds another watcher, which gets the trimmed text after every edit.
        field.addTextChangedListener(TextChangeWatcher(listener))
    }

    fun clearError() {
        // The activated state marks the field as in error. The error line goes INVISIBLE rather
        // than GONE, so the row keeps its height.
        field.isActivated = false
        errorView.setText("")
        errorView.visibility = View.INVISIBLE
    }

    fun showKeyboard() {
        KeyboardUtils.show(field)
    }

    /**
     * Whitespace-only input reads as null, e.g. "  " gives null and " a " gives "a".
     */
    open val inputText: String?
        get() =
            this.field.text.toString()
                .trim()
                .ifEmpty { null }

    fun showError(messageRes: Int) {
        field.isActivated = true
        errorView.setText(messageRes)
        errorView.visibility = View.VISIBLE
    }

    fun setCompoundDrawableEnd(drawableRes: Int) {
        field.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableRes, 0)
    }


    fun setNextFocusField(nextFocusField: FormField) {
        // Adds a listener on the inner field that moves focus to the given row on IME next.
        field.setNextFocusField(nextFocusField)
    }

    fun setOnFocusChangedListener(listener: (() -> Unit)?) {
        // Replaces any earlier focus listener on the field; with a null listener, focus changes do
        // nothing.
        field.setOnFocusChangeListener { view: View, b: Boolean ->
            onFocusChanged(
                listener,
                view,
                b
            )
        }
    }

    open fun setText(asText: String) {
        field.setText(asText)
        field.setSelection(asText.length)
    }
}
