package viewutils

import android.graphics.BitmapFactory
import android.widget.ImageView

/**
 * Shows the encoded image (JPEG, PNG...) held in [bytes].
 */
fun ImageView.setBytes(bytes: ByteArray) {
    setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
}
