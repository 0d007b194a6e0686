/*
 * Returns the text_input_field_values string array from the owner's resources, reading it again on
 * each call.
 */
package com.galdatia.android.presentation.general.widgets.input.input

import com.galdatia.android.R

private class StringArrayProvider(
    private val owner: TextInputField
) : () -> Array<String> {

    override fun invoke(): Array<String> {
        return owner.resources.getStringArray(R.array.text_input_field_values)
    }
}
