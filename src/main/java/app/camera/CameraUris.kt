package app.camera

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Where the camera puts a new profile photo: one file in the cache's images/ folder, shared
 * through the app's profile-image FileProvider (declared in the manifest).
 */
object CameraUris {

    fun newImageUri(context: Context): Uri {
        val folder = File(context.cacheDir, "images").apply { mkdirs() }
        return FileProvider.getUriForFile(
            context,
            "${context.applicationContext.packageName}.profileimage.fileprovider",
            File(folder, "profile_photo.jpg")
        )
    }
}
