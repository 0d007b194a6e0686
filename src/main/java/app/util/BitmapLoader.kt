/*
 * Loads an image from a content Uri and rotates it to match its EXIF orientation tag. It falls
 * back to the unrotated image and then to a blank bitmap. Picasso's get() blocks, so this must run
 * off the main thread.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.squareup.picasso.Picasso
import logging.Logger
import java.io.IOException
import java.io.InputStream

fun loadOrientedBitmap(uri: Uri, context: Context): Bitmap {
    var inputStream: InputStream? = null
    try {
        inputStream = context.contentResolver.openInputStream(uri)
        // A null stream throws here, and the catch below then falls back to the unrotated load.
        val exif = ExifInterface(inputStream!!)
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }

        return Picasso.get()
            .load(uri)
            .rotate(degrees)
            .get()
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        try {
            // The stream is only used to read EXIF data, because Picasso opens the Uri again
            // itself. Errors on close are ignored.
            inputStream?.close()
        } catch (e: IOException) {
        }
    }
    // Fall back to the unrotated image, or a blank bitmap if that fails too
    return try {
        Picasso.get()
            .load(uri)
            .get()
    } catch (e: Exception) {
        Logger.error(e)
        // The blank image is 100 by 100 and fully transparent.
        Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
    }
}
