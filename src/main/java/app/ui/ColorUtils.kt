/*
 * Weights the red, green and blue bytes of an ARGB color into a luminance from 0 to 255.
 */
package app.ui

fun calculateLuminance(color: Int): Float {
    val red = (color and 0x00FF0000) shr 16
    val green = (color and 0x0000FF00) shr 8
    val blue = color and 0x000000FF

    return (0.2126f * red + 0.7152f * green + 0.0722f * blue)
}
