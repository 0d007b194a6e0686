/*
 * Tracks the error state of watched text fields and tells the callback whether any field is
 * errored whenever one field's state changes.
 */
package app.input.validation

import com.galdatia.android.presentation.general.widgets.input.input.TextInputField

class InputErrorTracker(
    private val isErroredListener: (Boolean) -> Unit
) {

    private val erroredFields: MutableMap<TextInputField, Boolean> = linkedMapOf()

    fun watchField(textInputField: TextInputField) {
        // A field with no valid text yet starts out errored, and seeding it never calls the
        // callback.
        erroredFields[textInputField] = textInputField.validInputTextOrNull == null
        textInputField.erroredListener = {
            erroredFields[textInputField] = it
            isErroredListener.invoke(erroredFields.filter { (_, errored) -> errored }.isNotEmpty())
        }
    }

    fun reset() {
        erroredFields.keys.forEach {
            it.erroredListener = { }
        }
        erroredFields.clear()
    }
}
