package app.util

import android.util.Patterns

/**
 * Checks text typed into an input dialog: valid when it is an email address.
 */
object TextValidator {
    fun isValid(input: String?): Boolean = input != null && Patterns.EMAIL_ADDRESS.matcher(input).matches()
}
