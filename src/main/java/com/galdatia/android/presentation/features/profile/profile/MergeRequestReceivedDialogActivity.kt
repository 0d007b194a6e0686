/*
 * Shows the outcome of an account merge request as a dialog-style activity. createIntent copies
 * the result's title, message and error message into extras. onCreate makes the status bar
 * transparent, wires the single button to close the screen, then fills the content view from
 * whichever extras are present. An error message switches the dialog into its error form.
 */
package com.galdatia.android.presentation.features.profile.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.Window
import android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
import android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
import app.interactor.PostAccountMergeRequestInteractor.MergeRequestReceived
import com.galdatia.android.R
import com.galdatia.android.presentation.base.KtAndroidActivity

class MergeRequestReceivedDialogActivity : KtAndroidActivity() {

    private val contentView by lazyFindView<MergeRequestReceivedDialogContentView>(R.id.merge_request_received_dialog_content_view)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_merge_request_received_dialog)
        val window: Window = this.window
        window.setExitTransition(null)
        // Draw behind a transparent status bar with dark status bar icons
        window.clearFlags(FLAG_TRANSLUCENT_STATUS)
        window.addFlags(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.TRANSPARENT
        // The button only closes the screen; no result is set for the caller.
        contentView.onButtonClick = ::finish

        // In error form the icon is hidden and the button gets the error label. The message extra
        // is applied afterwards, so when both are present the plain message replaces the error
        // text.
        intent.getStringExtra("merge_request_received_error_message")
            ?.let { contentView.run {
                hideIcon()
                setButtonText(R.string.merge_request_received_error_button)
                setMessage(it)
            }}

        // Absent extras are skipped, leaving the text the layout already has.
        intent.getStringExtra("merge_request_received_title")
            ?.let { contentView.setTitle(it) }
        intent.getStringExtra("merge_request_received_message")
            ?.let { contentView.setMessage(it) }
    }

    companion object Launcher {
        fun createIntent(from: Activity, mergeRequestReceived: MergeRequestReceived): Intent {
            return Intent(from, MergeRequestReceivedDialogActivity::class.java)
                .putExtra("merge_request_received_title", mergeRequestReceived.title)
                .putExtra("merge_request_received_message", mergeRequestReceived.message)
                .putExtra("merge_request_received_error_message", mergeRequestReceived.errorMessage)
        }
    }
}
