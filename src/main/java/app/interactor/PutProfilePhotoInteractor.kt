/*
 * Turns an image uri into a square JPEG, uploads it Base64-encoded as the donor's profile picture,
 * then fetches the donor again. The flow runs inside interactorFacilitator.facilitate: load the
 * bitmap with its orientation applied, scale and crop it to a square, compress it, delete the
 * camera's temporary file, upload, and re-fetch. An upload error comes back as Result.Failure, but
 * a failed re-fetch is thrown.
 */
package app.interactor

import app.result.Result
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import app.api.DonorRepository
import app.extensions.cropToSquare
import app.extensions.scaleAndCropToSquare
import app.model.GivingResult
import app.util.loadOrientedBitmap
import java.io.ByteArrayOutputStream

class PutProfilePhotoInteractor(
    private val donorRepository: DonorRepository,
    private val interactorFacilitator: InteractorFacilitator,
    private val context: Context
) {


    suspend fun putFromSystemUri(uri: Uri): Result<String> {
        return interactorFacilitator.facilitate(
            PutProfilePhotoInteractor::class.java.simpleName
        ) {

            // scaleAndCropToSquare is given a target size of 400, and cropToSquare is applied to
            // its output.
            val sm = loadOrientedBitmap(uri, context = context)
                .scaleAndCropToSquare(targetSize = 400)
                .cropToSquare()

            // Compressed as JPEG at quality 100, the maximum, into an in-memory buffer.
            val byteArray = ByteArrayOutputStream().let { byteArrayOutputStream ->
                sm.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                byteArrayOutputStream.toByteArray()
            }

            // Only the camera's temporary file (CameraUris: a FileProvider uri, whose path is not a
            // file path) is the app's to remove; a picked gallery image belongs to the user.
            if (uri.authority == "${context.packageName}.profileimage.fileprovider") {
                // This runs before the upload, so the camera file is removed even if the upload
                // then fails.
                context.contentResolver.delete(uri, null, null)
            }

            val updatedDonorResponse =
                donorRepository.updateProfile(picture = Base64.encodeToString(byteArray, Base64.DEFAULT))

            when (updatedDonorResponse) {
                is GivingResult.Success -> {
                    // The payload returned is the update's payload, not the fetched donor's. A
                    // fetch error is thrown rather than returned, leaving it to facilitate.
                    when (val donorResponse = donorRepository.fetchDonor()) {
                        is GivingResult.Success ->
                            return@facilitate Result.Success(updatedDonorResponse.payload)
                        is GivingResult.Error ->
                            throw IllegalStateException("Failed to fetch donor from API. ${donorResponse.message}")
                    }
                }
                is GivingResult.Error ->
                    return@facilitate Result.Failure(updatedDonorResponse.message)
            }
        }
    }

}
