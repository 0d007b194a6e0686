/*
 * Contract for checking whether a possibly null input string is valid.
 */
package app.input.validation

interface InputValidator {
    fun isValid(input: String?): Boolean
}
