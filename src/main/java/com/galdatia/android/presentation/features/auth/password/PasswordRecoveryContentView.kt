/*
 * Provides the password recovery form: an email field, a submit button and a back control,
 * inflated when the view is constructed. The submit button starts disabled, follows the field's
 * error state, and can also be switched by the host through enableSubmit and disableSubmit. A
 * click passes a parsed EmailAddress to onSubmit, and the back control calls onBackNavigation. The
 * host must assign both callbacks before the user interacts, or requireNotNull throws.
 */
package com.galdatia.android.presentation.features.auth.password

import GeneratedResources.LayoutIds
import GeneratedResources.ViewIds
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import navigation.BackNavigable
import com.galdatia.android.model.valueobjects.EmailAddress
import com.galdatia.android.presentation.general.widgets.button.BaseButton
import com.galdatia.android.presentation.general.widgets.input.input.TextInputField
import app.extensions.inflate2
import app.extensions.lazyFindAndCastView as lazyChildView
import app.extensions.lazyFindAndCastView as lazyView

class PasswordRecoveryContentView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    private val backNavigation: BackNavigable by lazyChildView(ViewIds.backNavigation)
    private val emailFormField: TextInputField by lazyView(ViewIds.emailFormField)
    private val submitButton: BaseButton by lazyView(ViewIds.submitButton)

    fun setEmail(to: String) {
        emailFormField.setText(to)
    }

    var onSubmit: ((EmailAddress) -> Unit)? = null
    var onBackNavigation: (() -> Unit)? = null

    init {
        // Inflation must come first because the lazy child views below are looked up inside this
        // layout.
        inflate2(LayoutIds.passwordRecoveryContent)

        backNavigation.setOnBackClickListener {
            requireNotNull(onBackNavigation).invoke()
        }
        // Starts disabled; the errored listener and the host's enable/disable calls change it
        // afterward.
        submitButton.isEnabled = false
        emailFormField.showKeyboard()
        emailFormField.erroredListener = { errored ->
            submitButton.isEnabled = !errored
        }
        submitButton.setOnClickListener(::onSubmitClicked)
    }

    private fun onSubmitClicked(v: View) {
        emailFormField.clearFocus()
        // If the field has no valid text or parsing fails, email is null and the click is ignored
        // without calling onSubmit.
        val email = EmailAddress.createOrNull(emailFormField.validInputTextOrNull)

        if (email != null) {
            requireNotNull(onSubmit).invoke(email)
        }
    }

    fun disableSubmit() {
        submitButton.isEnabled = false
    }

    fun enableSubmit() {
        submitButton.isEnabled = true
    }
}
