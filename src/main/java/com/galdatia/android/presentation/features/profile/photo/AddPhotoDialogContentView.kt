/*
 * Custom FrameLayout that holds the add-photo dialog's take-photo and pick-photo buttons, their
 * progress bars and a skip link. It inflates its own layout and forwards each click to a function
 * property assigned by the hosting activity. It has one upload state per button, which disables
 * both buttons and shows only that button's progress bar. resetButtons re-enables both buttons and
 * hides both bars.
 */
package com.galdatia.android.presentation.features.profile.photo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.extensions.inflate2 as inflate
import app.ui.findViewLazily as bindChildView
import com.galdatia.android.R
import com.galdatia.android.presentation.general.widgets.button.BaseButton

class AddPhotoDialogContentView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Each listener must be assigned before the user can click, because the click handlers use
     * requireNotNull. An unset listener throws IllegalArgumentException on click.
     */
    var takePhotoButtonClickListener: (() -> Unit)? = null
    var pickPhotoButtonClickListener: (() -> Unit)? = null
    var skipLinkClickListener: (() -> Unit)? = null

    private val takePhotoButton: BaseButton by bindChildView(R.id.btn_take_photo)

    private val pickPhotoButton: BaseButton by bindChildView(R.id.btn_pick_photo)

    private val takePhotoUploadProgressBar: View by bindChildView(R.id.progress_bar_take_photo_uploading)

    private val pickPhotoUploadProgressBar: View by bindChildView(R.id.progress_bar_pick_photo_uploading)

    private val skipLink: View by bindChildView(R.id.txv_skip)

    init {
        // Inflation comes first because the child views are looked up on first access, and the
        // setOnClickListener calls below trigger that lookup.
        inflate(R.layout.view_add_photo_dialog)
        takePhotoButton.setOnClickListener(this::onTakePhotoClicked)
        pickPhotoButton.setOnClickListener(this::onPickPhotoClicked)
        skipLink.setOnClickListener(this::onSkipLinkClicked)
    }

    private fun onTakePhotoClicked(view: View) {
        requireNotNull(takePhotoButtonClickListener).invoke()
    }

    private fun onPickPhotoClicked(view: View) {
        requireNotNull(pickPhotoButtonClickListener).invoke()
    }

    private fun onSkipLinkClicked(view: View) {
        requireNotNull(skipLinkClickListener).invoke()
    }

    fun resetButtons() {
        takePhotoButton.isEnabled = true
        pickPhotoButton.isEnabled = true
        takePhotoUploadProgressBar.visibility = View.GONE
        pickPhotoUploadProgressBar.visibility = View.GONE
    }

    /**
     * Both buttons are disabled during an upload so a second upload cannot start before
     * resetButtons runs.
     */
    fun showPickPhotoUploading() {
        takePhotoButton.isEnabled = false
        pickPhotoButton.isEnabled = false
        takePhotoUploadProgressBar.visibility = View.GONE
        pickPhotoUploadProgressBar.visibility = View.VISIBLE
    }

    fun showTakePhotoUploading() {
        takePhotoButton.isEnabled = false
        pickPhotoButton.isEnabled = false
        takePhotoUploadProgressBar.visibility = View.VISIBLE
        pickPhotoUploadProgressBar.visibility = View.GONE
    }
}
