/*
 * Holds text only when it is non-null and contains a non-whitespace character; otherwise
 * createOrNull returns null.
 */
package app.donation.model

class NonBlankText private constructor(private val value: String) {

    companion object {

        fun createOrNull(value: String?): NonBlankText? {
            return if (value.isNullOrBlank()) {
                null
            } else {
                NonBlankText(value)
            }
        }
    }
}
