/*
 * Custom FrameLayout that inflates the export content and connects the activity to it. Back, edit
 * and send clicks are forwarded to nullable callback properties that the host assigns; while a
 * callback is unset, its click does nothing. Two progress indicators run independently: the main
 * content one fades in and out, and the send one disables the button while its spinner shows.
 */
package com.galdatia.android.presentation.features.profile.history

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.findViewLazily as bindViewById
import app.extensions.inflate2
import navigation.BackNavigable
import app.ui.findViewLazily as bindView
import app.ui.fadeIn
import app.ui.fadeOutThen
import com.galdatia.android.R

class HistoryExportContentView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    /**
     * The same lazy lookup function is imported under two aliases; both resolve views by id.
     */
    private val backNavigation : BackNavigable by bindViewById(R.id.back_navigation)
    private val mainContentProgress: View by bindView(R.id.main_content_progress)
    private val nameLabel: TextView by bindView(R.id.name_label)
    private val emailLabel: TextView by bindView(R.id.email_label)
    private val sendReportButton: View by bindView(R.id.send_report_button)
    private val sendReportProgress: View by bindView(R.id.send_report_progress)
    private val message: TextView by bindView(R.id.message)
    private val editEmail: View by bindView(R.id.edit_email)

    /**
     * Null until the host assigns them; each is called with ?.invoke, so a missing handler is
     * skipped.
     */
    var onBackNavigation: (() -> Unit)? = null
    var onSendReportTapped: (() -> Unit)? = null
    var editEmailClicked: (() -> Unit)? = null

    init {
        // Content is inflated before setupListeners reads the lazily bound views.
        inflate2(R.layout.history_export_content_view)

        setupListeners()
    }

    private fun setupListeners() {
        backNavigation.setOnBackClickListener { onBackNavigation?.invoke() }
        editEmail.setOnClickListener(this::onEditEmailClick)
        sendReportButton.setOnClickListener(this::onSendReportClick)
    }

    private fun onEditEmailClick(view: View) {
        editEmailClicked?.invoke()
    }

    private fun onSendReportClick(view: View) {
        onSendReportTapped?.invoke()
    }

    fun hideMainContentProgress() {
        mainContentProgress.fadeOutThen()
    }

    /**
     * Undoes showSendReportProgress: the button becomes clickable again and the spinner is removed
     * from layout.
     */
    fun resetSendReportButton() {
        sendReportButton.isEnabled = true
        sendReportProgress.visibility = GONE
    }

    fun showMainContentProgress() {
        mainContentProgress.fadeIn()
    }

    /**
     * Disabling the button blocks repeat sends while a request is in flight.
     */
    fun showSendReportProgress() {
        sendReportButton.isEnabled = false
        sendReportProgress.visibility = VISIBLE
    }

    fun setName(to: String) {
        nameLabel.text = to
    }

    fun setMessage(to: String) {
        message.text = to
    }

    fun setEmail(to: String) {
        emailLabel.text = to
    }

}
