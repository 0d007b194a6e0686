/*
 * A multiline phone number field that shows no error while the input is invalid and starts live
 * validation once the text first passes PhoneNumberValidator. Until then, the text watchers only
 * test validity. The first valid text calls enableValidation, which registers validationWatcher
 * and reports the current state. From then on, every change updates the error styling and calls
 * errorListener and emptyListener, so both must be set before a valid number is typed or set. If
 * validInputListener is set, it is called on each change that leaves valid text.
 */
package com.galdatia.android.presentation.general.widgets.input.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.edittext.moveCursorAtEnd
import app.extensions.inflate2
import app.input.validation.InputValidator
import app.text.onTextChange
import app.ui.findViewLazily
import app.ui.getStringFromRes
import com.galdatia.android.R
import com.galdatia.android.presentation.general.widgets.input.GaldatiaMultiLineEditText
import validation.PhoneNumberValidator

class MultilineTextInputField(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val textInputLayout: ConstraintLayout by findViewLazily(R.id.multiline_input_layout)
    private val editText: GaldatiaMultiLineEditText by findViewLazily(R.id.multiline_input_edit_text)
    private val errorTextView: TextView by findViewLazily(R.id.multiline_input_error)
    /**
     * A single shared instance, so enableValidation can remove and re-add it by identity and it is
     * never registered twice.
     */
    private val validationWatcher: TextWatcher  = ValidationTextWatcher()

    private lateinit var inputValidator: InputValidator
    /**
     * Receives true while the text is invalid and false while it is valid. It must be set once
     * validation starts, or requireNotNull throws IllegalArgumentException.
     */
    var errorListener : ((Boolean) -> Unit)? = null
    /**
     * Receives true when the text is blank, for example after every character is deleted, and
     * false otherwise.
     */
    var emptyListener : ((Boolean) -> Unit)? = null
    var validInputListener: (() -> Unit)? = null

    init {
        initialize()
    }

    private fun initialize() {
        inflate2(R.layout.multiline_text_input_field)
        // The lateinit inputValidator is assigned later in initialize, and nothing in between
        // changes the text, so it is set before this watcher can fire.
        editText.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no impl
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no impl
            }

            override fun afterTextChanged(s: Editable?) {
                validInputListener?.let {
                    if(inputValidator.isValid(s.toString())){
                        it.invoke()
                    }
                }
            }

        })
        editText.hint = getStringFromRes(R.string.enter_a_valid_phone_number)
        // Starts neutral, with nothing activated and the error text hidden, even though the error
        // message is already set.
        applyValidState()
        errorTextView.text = context.getString(R.string.enter_a_valid_phone_number)
        inputValidator = PhoneNumberValidator()
        editText.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no impl
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no impl
            }

            override fun afterTextChanged(s: Editable) {
                // Marks this FrameLayout selected on any edit, valid or not.
                isSelected = true
                if(inputValidator.isValid(s.toString())){
                    // The first valid text switches on live validation. After that, invalid text
                    // is handled by validationWatcher.
                    enableValidation()
                }
            }

        })
        editText.onTextChange {
            if(inputValidator.isValid(it)){
                enableValidation()
            }
        }
    }

    /**
     * Starts validating on every text change and reports the current state
     * to [errorListener] and [emptyListener].
     */
    private fun enableValidation() {
        // Removing first keeps a single registration, even though this method runs again on every
        // valid change.
        editText.removeTextChangedListener(validationWatcher)
        editText.addTextChangedListener(validationWatcher)
        // For example, a valid number gives the valid state and errorListener(false); text that
        // fails the validator gives the error state and errorListener(true).
        if(inputValidator.isValid(editText.text.toString())){
            applyValidState()
            requireNotNull(errorListener).invoke(false)
        } else{
            applyInvalidState()
            requireNotNull(errorListener).invoke(true)
        }
        // Blank text is re-activated after applyValidState cleared it, so an empty field keeps the
        // activated look.
        if(editText.text.toString().isBlank()) {
            editText.isActivated = true
            requireNotNull(emptyListener).invoke(true)
        } else {
            requireNotNull(emptyListener).invoke(false)
        }
    }

    private fun applyValidState(){
        editText.isActivated = false
        textInputLayout.isActivated = false
        errorTextView.visibility = View.GONE
    }

    private fun applyInvalidState(){
        editText.isActivated = true
        textInputLayout.isActivated = true
        errorTextView.visibility = View.VISIBLE
    }

    fun hideKeyboard(){
        editText.clearFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    fun getInputText(): String {
        return editText.text.toString()
    }

    fun moveCursorToEnd() {
        editText.moveCursorAtEnd()
    }

    /**
     * Goes through the edit text, so the watchers run: a valid value also enables validation and
     * then needs both listeners set.
     */
    fun setText(to: String) {
        editText.setText(to)
    }

    private inner class ValidationTextWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // no impl
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // no impl
        }

        /**
         * Repeats the checks in enableValidation on every change once validation is enabled; for
         * example, deleting a digit from a valid number reports errorListener(true).
         */
        override fun afterTextChanged(s: Editable) {
            if(inputValidator.isValid(s.toString())){
                applyValidState()
                requireNotNull(errorListener).invoke(false)
            } else{
                applyInvalidState()
                requireNotNull(errorListener).invoke(true)
            }
            if(s.toString().isBlank()) {
                editText.isActivated = true
                requireNotNull(emptyListener).invoke(true)
            } else {
                requireNotNull(emptyListener).invoke(false)
            }
        }

    }
}
