/*
 * Provides a form view that inflates its own layout: a multiline input, a submit button, a done
 * icon and a donee label. The input's empty and error listeners keep the submit button disabled
 * while there is nothing valid to send. A click hides the keyboard, wraps the text in a Memo and
 * hands it to onSubmitButtonListener, which the host must set first. After that, the host controls
 * the button through showSubmitLoading and enableSubmit.
 */
package com.galdatia.android.presentation.features.giving.impactstory

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.galdatia.android.presentation.general.widgets.button.BaseButton
import com.galdatia.android.presentation.general.widgets.form.ClickableIcon
import com.galdatia.android.presentation.general.widgets.input.input.MultilineTextInputField
import app.extensions.inflate2
import app.donation.model.Memo
import resources.LayoutIds
import resources.StringIds
import resources.ViewIds
import app.extensions.lazyFindAndCastView as bindView

class StoryOfGratitudeContentView(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs) {

    private val reasonEditText: MultilineTextInputField by bindView(ViewIds.reasonEditText)

    private val submitButton: BaseButton by bindView(ViewIds.submitButton)

    private val doneeNameLabel: TextView by bindView(ViewIds.doneeNameLabel)

    private val doneButton: ClickableIcon by bindView(ViewIds.doneButton)

    init {
        // Inflation must come first, because the lazily bound child views below are looked up in
        // this layout.
        inflate2(LayoutIds.viewStoryOfGratitudeContent)

        reasonEditText.moveCursorToEnd()
        // The input starts out treated as empty, so submitting stays blocked until emptyListener
        // reports text.
        submitButton.disableButton()

        // An error clears isEnabled, while emptyListener calls enableButton and disableButton;
        // whichever listener fires last decides the button's state.
        reasonEditText.errorListener = {
            submitButton.isEnabled = !it
        }

        reasonEditText.emptyListener = {
            if (it) {
                submitButton.disableButton()
            } else {
                submitButton.enableButton()
            }
        }

        submitButton.setOnClickListener {
            onSubmitClicked(it)
        }
    }

    var onSubmitButtonListener: ((Memo) -> Unit)? = null

    /**
     * requireNotNull throws IllegalArgumentException if the host has not set a listener; the text
     * is validated by Memo.createOrThrow before it is passed on.
     */
    private fun onSubmitClicked(it: View?) {
        this.reasonEditText.hideKeyboard()
        val memo = Memo.createOrThrow(reasonEditText.getInputText())
        requireNotNull(onSubmitButtonListener).invoke(memo)
    }

    fun showSubmitLoading() {
        submitButton.isEnabled = false
        submitButton.startProcessing()
    }

    /**
     * Called by the host after a failed submission so the user can press Submit again.
     */
    fun enableSubmit() {
        submitButton.isEnabled = true
    }

    fun setOnDoneClickListener(listener: () -> Unit) {
        doneButton.setOnClickListener {
            listener()
        }
    }

    fun setDoneeName(to: String) {
        // Puts the donee name into the storyOfGratitudeDoneeName string resource as its format
        // argument.
        doneeNameLabel.text = resources.getString(StringIds.storyOfGratitudeDoneeName, to)
    }
}
