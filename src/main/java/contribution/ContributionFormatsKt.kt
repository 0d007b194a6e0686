package contribution

/**
 * Inserts a slash after the first two characters, e.g. "0229" -> "02/29"
 */
fun String.formatSlashed(): String {
    // Input shorter than two characters throws StringIndexOutOfBoundsException.
    val dayString = this.substring(0, 2)
    val monthString = this.substring(2)
    return "$dayString/$monthString"
}

/**
 * Keeps only ASCII digits, e.g. "(555) 12-3" becomes "555123".
 */
fun String.digitsOnly(): String = this.replace("[^0-9]".toRegex(), "")
