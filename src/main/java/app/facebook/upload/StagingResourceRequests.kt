/*
 * Builds POST GraphRequests that upload an image to the me/staging_resources endpoint as a single
 * "file" parameter tagged image/png. createRequestForUri dispatches on the Uri scheme: file Uris
 * go through createRequestForFile, content Uris are wrapped directly, and any other Uri throws
 * FacebookException. Neither method runs the request; the caller executes it and gets the result
 * through the optional callback.
 */
package app.facebook.upload

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.internal.Utility
import java.io.File
import java.io.FileNotFoundException

/**
 * Low-level helpers for creating [GraphRequest] used to upload images to the
 * staging_resources endpoint.
 */
object StagingResourceRequests {
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createRequestForUri(
        accessToken: AccessToken?,
        imageUri: Uri,
        callback: GraphRequest.Callback?
    ): GraphRequest {
        val path = imageUri.path
        // A file Uri with a null path skips this branch, reaches the content check and, failing
        // that, the exception below.
        if (Utility.isFileUri(imageUri) && path != null) {
            return createRequestForFile(accessToken, File(path), callback)
        } else if (Utility.isContentUri(imageUri)) {
            val resourceWithMimeType = GraphRequest.ParcelableResourceWithMimeType(
                imageUri,
                "image/png"
            )
            val imageParams = Bundle(1)
            imageParams.putParcelable("file", resourceWithMimeType)
            return GraphRequest(accessToken, "me/staging_resources", imageParams, HttpMethod.POST, callback)
        }
        throw FacebookException("The image Uri must be either a file:// or content:// Uri")
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createRequestForFile(
        accessToken: AccessToken?,
        imageFile: File?,
        callback: GraphRequest.Callback?
    ): GraphRequest {
        // Throws FileNotFoundException if the file cannot be opened; the descriptor goes into the
        // request and is not closed here.
        val descriptor = ParcelFileDescriptor.open(imageFile, ParcelFileDescriptor.MODE_READ_ONLY)
        val resourceWithMimeType = GraphRequest.ParcelableResourceWithMimeType(descriptor, "image/png")
        val imageParams = Bundle(1)
        imageParams.putParcelable("file", resourceWithMimeType)
        return GraphRequest(accessToken, "me/staging_resources", imageParams, HttpMethod.POST, callback)
    }
}
