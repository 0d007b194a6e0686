/*
 * Hosts the email input and the next button, and passes a validated EmailAddress to the activity
 * through nextListener. The button starts disabled and follows the field's error state, and after
 * a lookup refreshNextEnabled sets it again from the current valid text.
 */
package com.galdatia.android.presentation.features.giving.donationbeforesignup.enter_email

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.galdatia.android.model.valueobjects.EmailAddress
import com.galdatia.android.presentation.general.widgets.button.BaseButton
import com.galdatia.android.presentation.general.widgets.input.input.TextInputField
import res.LayoutIds
import res.ViewIds
import app.ui.findViewLazily
import app.extensions.inflate2 as inflate

class EnterEmailContentView(context: Context, attrs: AttributeSet): FrameLayout(context, attrs) {

    private val emailField by findViewLazily<TextInputField>(ViewIds.EMAIL_FIELD)
    private val nextButton by findViewLazily<BaseButton>(ViewIds.NEXT_BUTTON)
    private val nextButtonAlt by findViewLazily<View>(ViewIds.NEXT_BUTTON_ALT)

    var nextListener: ((EmailAddress) -> Unit)? = null

    init {
        inflate(LayoutIds.ENTER_EMAIL_CONTENT_VIEW)

        emailField.showKeyboard()
        // The button stays disabled until the field first reports that it has no error.
        nextButton.isEnabled = false
        emailField.erroredListener = {
            nextButton.isEnabled = !it
            nextButtonAlt.visibility = View.GONE
        }
        // The alternate control forces a validation pass and then hides itself.
        nextButtonAlt.setOnClickListener {
            emailField.validate()
            nextButtonAlt.visibility = View.GONE
        }
        nextButton.setOnClickListener {
            // Invalid or empty input gives null, and the click then does nothing. The
            // requireNotNull argument is evaluated only for a valid address, so a missing listener
            // throws only in that case.
            EmailAddress.createOrNull(emailField.validInputTextOrNull)?.let(
                requireNotNull(nextListener)
            )
        }
    }

    fun startNextLoading() {
        nextButton.startProcessing()
    }

    fun refreshNextEnabled() {
        // The button is enabled exactly when the field holds valid text, so after a lookup it
        // returns to the state it had before the click.
        nextButton.isEnabled = emailField.validInputTextOrNull != null
    }

    fun setEmailAddress(emailAddress: EmailAddress) {
        emailField.setText(emailAddress.value)
    }
}
