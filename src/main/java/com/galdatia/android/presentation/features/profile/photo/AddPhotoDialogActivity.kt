/*
 * Shows a dialog-styled screen where the user takes a photo, picks one from the gallery, or skips,
 * and uploads the chosen image as the profile photo. onCreate wires the content view's three click
 * listeners. Each photo listener registers a result handler and then opens the camera or gallery
 * through AccountNavigationManager. A successful result puts the view into its uploading state and
 * passes a Uri to processProfileImageUpdateFromImageUri. That method runs
 * PutProfilePhotoInteractor through runInteraction and returns the download URL to the caller
 * under the extra name held in messageKey.
 */
package com.galdatia.android.presentation.features.profile.photo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import app.activityresult.BackPressBehavior
import app.camera.CameraUris
import com.galdatia.android.R
import app.interactor.PutProfilePhotoInteractor
import com.galdatia.android.presentation.base.KtAndroidActivity
import com.galdatia.android.presentation.features.profile.AccountNavigationManager
import kotlinx.coroutines.CancellationException
import org.kodein.di.instance

class AddPhotoDialogActivity : KtAndroidActivity() {

    private val contentView: AddPhotoDialogContentView by lazyFindView(R.id.view_add_photo_dialog)

    private val putProfilePhotoInteractor: PutProfilePhotoInteractor by di.instance()
    private val accountNavigationManager: AccountNavigationManager by di.instance()

    /**
     * Holds the extra name under which the download URL is returned. It is null when the screen
     * was started through createIntentFromContext, which sets no key.
     */
    private val messageKey: String? by lazy {
        intent.getStringExtra(MESSAGE_KEY_EXTRA)
    }

    @SuppressLint("InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_activity_add_photo)
        // Transparent status bar with dark icons, content laid out behind it
        window.apply {
            exitTransition = null
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }
        // Set up front so that finishing by back press or the skip link still reports RESULT_OK to
        // the caller.
        setResult(Activity.RESULT_OK)

        addBackPressResolver {
            finish()
            BackPressBehavior(true, true)
        }

        // The result handler is registered before the camera opens so the camera's result reaches
        // it. A non-OK result only shows the error message and starts no upload.
        contentView.takePhotoButtonClickListener = {
            addActivityResultListener { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    contentView.showTakePhotoUploading()
                    // The image URI comes from CameraUris after the camera returns, not from the
                    // result's data.
                    val uri = CameraUris.newImageUri(this)
                    processProfileImageUpdateFromImageUri(uri)
                } else {
                    showErrorMessage(R.string.add_photo_error)
                }
            }
            accountNavigationManager.openCamera(this)
        }

        contentView.pickPhotoButtonClickListener = {
            addActivityResultListener { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A gallery result can be OK yet carry no data Uri. That case shows the same
                    // error as a cancelled pick.
                    val uri = result.data?.data
                    if (uri == null) {
                        showErrorMessage(R.string.add_photo_error)
                    } else {
                        contentView.showPickPhotoUploading()
                        processProfileImageUpdateFromImageUri(uri)
                    }
                } else {
                    showErrorMessage(R.string.add_photo_error)
                }
            }
            accountNavigationManager.openGallery(this)
        }

        contentView.skipLinkClickListener = {
            finish()
        }
    }

    /**
     * If messageKey is non-empty, the download URL is returned under that extra name. For example,
     * with messageKey "photo" the caller reads the URL from extra "photo". With a null or empty
     * key the screen only finishes, keeping the RESULT_OK set in onCreate. onComplete restores the
     * buttons and hides the progress bars.
     */
    private fun processProfileImageUpdateFromImageUri(uri: Uri) {
        runInteraction(
            interactorMethod = {
                try {
                    putProfilePhotoInteractor.putFromSystemUri(uri)
                } catch (e: CancellationException) {
                    finishAsCancelled()
                    throw e
                }
            },
            onFailure = { false },
            onSuccess = { downloadUrl: String ->
                if (!TextUtils.isEmpty(messageKey)) {
                    finishAsOk(Intent().putExtra(messageKey, downloadUrl))
                } else {
                    finish()
                }
            },
            onComplete = { contentView.resetButtons() }
        )
    }

    companion object {
        private const val MESSAGE_KEY_EXTRA = "message_key"

        /**
         * Only this factory supplies the key under which the URL is returned.
         * createIntentFromContext omits it, so a successful upload returns no URL.
         */
        fun createIntent(
            from: Activity,
            messageKey: String
        ): Intent = Intent(from, AddPhotoDialogActivity::class.java)
            .putExtra(MESSAGE_KEY_EXTRA, messageKey)

        fun createIntentFromContext(
            from: Context
        ): Intent = Intent(from, AddPhotoDialogActivity::class.java)
    }
}
