package camera

import android.content.Context
import android.net.Uri
import app.camera.CameraUris

/**
 * The camera photo's uri under the name the bottom-sheet photo screen uses.
 */
object CameraUriFactory {

    fun create(context: Context): Uri = CameraUris.newImageUri(context)
}
