package app.extensions

import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * Convert [Float] dp to pixels
 *
 */
fun DisplayMetrics.dpToPx(dp: Float): Float {
    // DIP is multiplied by the display density.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        this
    )
}

/**
 * Calculate the current screen width in dp.
 */
fun DisplayMetrics.screenWidthDp() : Float {
    // Example: 1080 px at density 3 is 360 dp.
    return widthPixels / density
}
