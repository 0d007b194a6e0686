/*
 * Shows a reminder message with a change button, then hides itself after a delay. showReminder
 * sets the text and click action, makes the view visible and schedules hiding plus the caller's
 * follow-up action.
 */
package com.galdatia.android.presentation.features.home.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.extensions.inflate2 as inflate
import resources.LayoutIds
import resources.ViewIds
import app.ui.findViewLazily as bindView
import app.ui.gone
import app.ui.visible

class ReminderConfirmationPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val message: TextView by bindView(ViewIds.message)
    private val changeButton: View by bindView(ViewIds.changeButton)

    init {
        inflate(LayoutIds.reminderConfirmation)
    }

    fun showReminder(
        asText: String,
        postReminderAction: () -> Unit,
        onChangeClicked: () -> Unit
    ) {
        setReminderDetailsText(asText)
        // This step also hides the view, so it must run before visible() below or the popup would
        // end up hidden.
        setChangeReminderAction(ChangeClickAction(onChangeClicked))
        visible()

        // Hide the popup after ten seconds, then run the follow-up action
        postDelayed({
            gone()
            postReminderAction()
        }, 10_000)
    }

    private fun setChangeReminderAction(action: () -> Unit) {
        changeButton.setOnClickListener { action() }
        gone()
    }

    private fun setReminderDetailsText(text: String) {
        message.text = text
    }

    private class ChangeClickAction(
        private val changeAction: () -> Unit
    ) : () -> Unit {
        override fun invoke() {
            changeAction()
        }
    }
}
