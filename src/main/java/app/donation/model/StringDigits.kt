package app.donation.model

/**
 * Strips every character except ASCII digits, so "(555) 12-34" yields "5551234".
 */
fun String.digitsOnly() = replace(Regex("[^0-9]"), "")
