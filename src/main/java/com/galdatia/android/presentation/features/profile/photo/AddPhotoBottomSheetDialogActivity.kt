/*
 * Shows a three-button dialog that offers the gallery picker or the camera, then uploads the
 * chosen image as the profile photo. Each option first registers an activity-result listener and
 * then launches its screen through accountNavigationManager. An OK result passes an image URI to
 * putProfilePhotoInteractor through runInteraction. A success finishes with an OK result. Any
 * other result shows an error and hides the progress bar. Cancelling the dialog just finishes. The
 * activity fades in on create and fades out on every finish.
 */
package com.galdatia.android.presentation.features.profile.photo

import account.AccountNavigationManager
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import camera.CameraUriFactory
import com.galdatia.android.presentation.base.KtAndroidActivity
import app.dialogs.ThreeButtonDialog
import app.interactor.PutProfilePhotoInteractor
import org.kodein.di.instance
import resources.Drawables
import resources.Ids
import resources.Layouts
import resources.Strings

class AddPhotoBottomSheetDialogActivity : KtAndroidActivity() {
    
    private val putProfilePhotoInteractor: PutProfilePhotoInteractor by instance()
    private val accountNavigationManager: AccountNavigationManager by instance()
    private val progressBar: ProgressBar by lazyFindView(Ids.progress_bar)
    /**
     * This is the extra name under which the upload result is returned to the caller; it is null
     * if the starting intent carries no such extra.
     */
    private val messageKey: String? by lazy { intent.getStringExtra(MESSAGE_KEY) }

    companion object {
        const val MESSAGE_KEY = "message_key"
        fun createIntent(from: Activity, messageKey: String) = Intent(from, AddPhotoBottomSheetDialogActivity::class.java)
                .putExtra(MESSAGE_KEY, messageKey)
    }

    override fun finish() {
        super.finish()
        // The fade-out pairs with the fade-in set in onCreate, and it applies to every exit,
        // including cancel and finishAsOk.
        overridePendingTransition(0, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layouts.activity_add_photo_bottom_sheet_dialog)
        overridePendingTransition(android.R.anim.fade_in, 0)
        ThreeButtonDialog(
            context = this,
            iconRes = Drawables.add_photo_icon,
            secondIconRes = Drawables.add_photo_secondary_icon,
            messageRes = Strings.add_photo_title,
            optionOneRes = Strings.add_photo_subtitle,
            optionTwoRes = Strings.add_photo_denied_description,
            optionOneButtonListener = {
                addActivityResultListener { activityResult ->
                    if (activityResult.resultCode == Activity.RESULT_OK) {
                        (activityResult.data?.data)?.let {
                            // An OK result whose intent has no data URI goes to the error branch
                            // below, the same as a non-OK result.
                            processProfileImageUpdateFromImageUri(it)
                        } ?: run {
                            showErrorMessage(Strings.add_photo_failed)
                            hideProgress()
                        }
                    } else {
                        showErrorMessage(Strings.add_photo_failed)
                        hideProgress()
                    }
                }
                accountNavigationManager.showPicker(this)
            },
            optionTwoButtonListener = {
                addActivityResultListener { activityResult ->
                    if (activityResult.resultCode == Activity.RESULT_OK) {
                        // The camera result's intent is not read; the upload uses the URI returned
                        // by CameraUriFactory.create instead.
                        processProfileImageUpdateFromImageUri(CameraUriFactory.create(this))
                    } else {
                        showErrorMessage(Strings.add_photo_failed)
                        hideProgress()
                    }
                }
                accountNavigationManager.showCamera(this)
            },
            cancelListener = {
                finish()
            }
        ).show()
    }

    private fun processProfileImageUpdateFromImageUri(uri: Uri) {
        // The progress bar is made visible inside interactorMethod, so it appears only once the
        // upload starts. Both onFailure and onComplete hide it again.
        runInteraction(
            interactorMethod = {
                progressBar.visibility = View.VISIBLE
                putProfilePhotoInteractor.putFromSystemUri(uri)
            },
            onFailure = {
                hideProgress()
                false
            },
            onComplete = {
                progressBar.visibility = View.GONE
            },
            onSuccess = {
                finishAsOk(Intent().putExtra(messageKey, it))
            }
        )
    }

    /**
     * Every error path calls this so the progress bar does not stay visible after a failure.
     */
    private fun hideProgress() {
        progressBar.visibility = View.GONE
    }

}
