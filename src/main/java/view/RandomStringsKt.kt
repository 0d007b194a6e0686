/*
 * Builds random letter-and-digit strings; a length below 1 gives an empty string.
 */
package view

fun randomAlphanumeric(length: Int): String {
    return (1..length)
        .map { "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".random() }
        .joinToString("")
}
