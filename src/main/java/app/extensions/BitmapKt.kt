package app.extensions

import android.graphics.Bitmap
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Crop a [Bitmap] to a square
 *
 */
fun Bitmap.cropToSquare(): Bitmap {
    // Takes a centered square with side min(width, height). For example, 500x200 starts at x =
    // 150.
    val cropped = when {
        width >= height -> Bitmap.createBitmap(
            this,
            width / 2 - height / 2,
            0,
            height,
            height
        )
        else -> Bitmap.createBitmap(
            this,
            0,
            height / 2 - width / 2,
            width,
            width
        )
    }

    return cropped
}

fun Bitmap.limitMaxSize(maxSize: Int = 1000): Bitmap {
    // Empty bitmaps and non-positive limits return the receiver unchanged.
    if (width == 0 || height == 0 || maxSize <= 0) return this

    val maxNativeSize = max(width, height)

    if (maxNativeSize <= maxSize) return this

    // Example: 2000x1500 with maxSize 1000 gives factor 2, so the result is 1000x750. toInt
    // truncates fractions.
    val downscaleFactor = maxNativeSize.toFloat() / maxSize
    val scaledWidth = (width / downscaleFactor).toInt()
    val scaledHeight = (height / downscaleFactor).toInt()

    return Bitmap.createScaledBitmap(this, scaledWidth, scaledHeight, false)
}

/**
 * @param targetSize the size the longer side is scaled to before cropping i.e:
 * for a landscape having a width of 500 and a height of 200.
 * If the target size is 50 it is scaled to 50x20 and then cropped to 20x20
 */
fun Bitmap.scaleAndCropToSquare(targetSize: Int): Bitmap {

    val maxSide = if (width > height) {
        width
    } else {
        height
    }

    // The longer side becomes targetSize, and the shorter side keeps the aspect ratio.
    val ratio = targetSize.toFloat() / maxSide

    val widthFloat = width * ratio
    val heightFloat = height * ratio

    val resized = Bitmap.createScaledBitmap(
        this,
        widthFloat.roundToInt(),
        heightFloat.roundToInt(),
        false
    )

    // Crops the center of the resized bitmap, not the source.
    val cropped = when {
        resized.width >= resized.height -> Bitmap.createBitmap(
            resized,
            resized.width / 2 - resized.height / 2,
            0,
            resized.height,
            resized.height
        )
        else -> Bitmap.createBitmap(
            resized,
            0,
            resized.height / 2 - resized.width / 2,
            resized.width,
            resized.width
        )
    }

    return cropped
}
