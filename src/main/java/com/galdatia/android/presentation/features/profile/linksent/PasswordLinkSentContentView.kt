/*
 * A FrameLayout that inflates its own layout when built and hands the link-sent screen's controls
 * to a caller. It wires click callbacks for back navigation, check inbox and resend, and switches
 * the check inbox button and the resend progress view on or off. The view fields are only read by
 * the public methods, which run after the constructor has inflated the layout.
 */
package com.galdatia.android.presentation.features.profile.linksent

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.extensions.inflate2
import navigation.BackNavigable
import resources.Ids
import resources.Layouts
import app.ui.findViewLazily

internal class PasswordLinkSentContentView(
	context: Context,
	attrs: AttributeSet
) : FrameLayout(context, attrs) {

	private val backNavigation: BackNavigable by findViewLazily(Ids.back_navigation)
	private val checkInboxButton: View by findViewLazily(Ids.check_inbox_button)
	private val resendLink: View by findViewLazily(Ids.resend_link)
	private val resendProgress: View by findViewLazily(Ids.resend_progress)

	/**
	 * Inflation runs in the constructor, so it has happened before any public method looks up a
	 * child view.
	 */
	init {
		inflateLayout()
	}

	private fun inflateLayout() {
		inflate2(Layouts.view_password_link_sent_content)
	}

	/**
	 * While the progress view shows, the resend link is disabled so it cannot be tapped again;
	 * hideResendProgress turns both back.
	 */
	fun showResendProgress() = with(resendProgress) {
		resendLink.isEnabled = false
		visibility = View.VISIBLE
	}

	fun hideResendProgress() = with(resendProgress) {
		resendLink.isEnabled = true
		visibility = View.GONE
	}

	fun hideCheckInboxButton() {
		checkInboxButton.visibility = View.GONE
	}

	fun setCheckInboxListener(listener: () -> Unit) {
		checkInboxButton.setOnClickListener { listener() }
	}

	fun setResendListener(listener: () -> Unit) {
		resendLink.setOnClickListener { listener() }
	}

	fun setBackListener(listener: () -> Unit) {
		backNavigation.setOnBackClickListener { listener() }
	}

	fun showCheckInboxButton() {
		checkInboxButton.visibility = View.VISIBLE
	}
}
