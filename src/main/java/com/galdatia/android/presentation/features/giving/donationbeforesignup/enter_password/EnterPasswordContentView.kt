/*
 * A password entry panel that inflates its layout, opens the keyboard on the input and hands the
 * entered text, wrapped by Title.createOrThrow, to nextListener when Next is tapped. Next starts
 * disabled. It follows the input's error flag through erroredListener, and enableNext can switch
 * it on directly. showLoading puts the button into its processing state. setLegaleseMode picks
 * either the legalese text or the additional message, sets the matching prompt and then shows the
 * view. nextListener has to be set before Next can be tapped, because the click handler requires
 * it to be non-null.
 */
package com.galdatia.android.presentation.features.giving.donationbeforesignup.enter_password

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.donation.model.Title
import resources.ColorIds
import resources.LayoutIds
import resources.StringIds
import resources.ViewIds
import app.extensions.inflate2
import app.ui.findViewLazily
import com.galdatia.android.presentation.general.view.WhiteStatusBar
import com.galdatia.android.presentation.general.widgets.button.BaseButton
import com.galdatia.android.presentation.general.widgets.input.input.TextInputField

class EnterPasswordContentView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val statusBar: WhiteStatusBar by findViewLazily(ViewIds.enterPasswordStatusBar)
    private val passwordTextInputField: TextInputField by findViewLazily(ViewIds.enterPasswordInput)
    private val promptMessage: TextView by findViewLazily(ViewIds.enterPasswordPrompt)
    private val additionalMsg: TextView by findViewLazily(ViewIds.enterPasswordAdditionalMsg)
    private val legalese: TextView by findViewLazily(ViewIds.legalese)
    private val next: BaseButton by findViewLazily(ViewIds.enterPasswordNext)

    var nextListener: ((Title) -> Unit)? = null
    var onBackNavigation: (() -> Unit)? = null

    init {
        // The layout is inflated first so that the child views used in the following lines exist
        // in the hierarchy.
        inflate2(LayoutIds.enterPasswordContent)
        passwordTextInputField.showKeyboard()
        // LinkMovementMethod makes links inside the legalese text respond to taps, and their
        // colour is set on the next line.
        legalese.movementMethod = LinkMovementMethod.getInstance()
        legalese.setLinkTextColor(ContextCompat.getColor(this.context, ColorIds.linkText))
        next.isEnabled = false
        statusBar.backNavigation.setOnBackClickListener { onBackNavigation?.invoke() }
        // An error reported by the input disables Next and a cleared error enables it, so this can
        // also undo an earlier enableNext call.
        passwordTextInputField.erroredListener = { error -> next.isEnabled = !error }

        next.setOnClickListener {
            // requireNotNull throws IllegalArgumentException if no nextListener has been assigned
            // when the button is clicked.
            requireNotNull(nextListener).invoke(Title.createOrThrow(passwordTextInputField.inputText))
        }
    }

    fun showLoading() {
        next.startProcessing()
    }

    fun enableNext() {
        next.isEnabled = true
    }

    fun setLegaleseMode(legaleseMode: Boolean) {
        if (legaleseMode) {
            additionalMsg.visibility = GONE
            legalese.visibility = VISIBLE
            promptMessage.text = context.getString(StringIds.enterPasswordPromptWithLegalese)
        } else {
            additionalMsg.visibility = VISIBLE
            legalese.visibility = GONE
            promptMessage.text = context.getString(StringIds.enterPasswordPrompt)
        }

        // Visibility is set only after the text and the message choice are applied, so the view
        // first appears already in its chosen mode.
        visibility = VISIBLE
    }
}
