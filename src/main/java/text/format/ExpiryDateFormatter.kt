/*
 * Formats expiry input as it is typed, toward mm/yy; for example, "5" becomes "05/" because a lone
 * digit above 1 gets a leading zero.
 */
package text.format

class ExpiryDateFormatter {
    /**
     * Cleared after a slash is added, so deleting it leaves "12" as typed.
     */
    private var slashNext: Boolean = true

    fun formatExpiry(input: String): String {
        var text = input
        // format text to mm/yy
        if (text.length < 3) {
            if (text.length == 1 && text[0].toString().toInt() > 1) {
                text = "0$text"
            }

            if (text.length % 2 == 0 &&
                text.isNotEmpty() &&
                slashNext
            ) {
                text = "$text/"
                slashNext = false
            } else {
                slashNext = true
            }
        }
        return text
    }
}
