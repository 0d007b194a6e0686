package com.galdatia.android.presentation.features.giving.emailsignin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.donation.model.Title
import app.extensions.inflate2 as inflate
import app.input.validation.InputErrorTracker
import app.ui.findViewLazily
import com.galdatia.android.GeneratedResources.LayoutIds
import com.galdatia.android.GeneratedResources.ViewIds
import com.galdatia.android.model.valueobjects.EmailAddress
import com.galdatia.android.presentation.general.widgets.button.BaseButton
import com.galdatia.android.presentation.general.widgets.input.input.TextInputField

/**
 * A view that allows a user to sign into their account using their email address and password.
 */
class SignInContentView(
  context: Context,
  attrs: AttributeSet
) : FrameLayout(context, attrs) {

  private val emailInputField by findViewLazily<TextInputField>(ViewIds.email_input_field)

  private val passwordInputField by findViewLazily<TextInputField>(ViewIds.password_input_field)

  private val forgotPasswordLink by findViewLazily<View>(ViewIds.forgot_password_link)

  private val signInButton by findViewLazily<BaseButton>(ViewIds.sign_in_button)

  /**
   * The validator reports whether it is busy, and the sign in button is disabled for as long as it
   * is.
   */
  private val validator = InputErrorTracker { isProcessing ->
    signInButton.isEnabled = !isProcessing
  }

  private var forgotPasswordListener: (() -> Unit)? = null
  private var passwordFocusListener: ((Boolean) -> Unit)? = null

  /** The callback that is triggered when the Forgot Password link is selected. */
  var onForgotPasswordLinkSelectedListener: (() -> Unit)?
    get() = forgotPasswordListener
    set(value) {
      forgotPasswordListener = value
    }

  /** The callback that is triggered when the focus of the password input changes. */
  var passwordTextInputFocusListener: ((Boolean) -> Unit)?
    get() = passwordFocusListener
    set(value) {
      passwordFocusListener = value
    }

  var submitListener: ((EmailAddress, Title) -> Unit)? = null

  /** The value that has been entered into the email address field. */
  val emailInputText: String
    get() = emailInputField.inputText

  init {
    // Inflation has to come first because the lazy view lookups above only resolve against the
    // inflated layout.
    inflate(LayoutIds.email_sign_in_content_view)

    // The button starts disabled until the validator or updatePrimaryButtonEnabled enables it.
    signInButton.isEnabled = false
    validator.watchField(emailInputField)
    validator.watchField(passwordInputField)
    forgotPasswordLink.setOnClickListener {
      // Tapping the link throws IllegalArgumentException if no listener has been set.
      requireNotNull(forgotPasswordListener).invoke()
    }
    // Any focus change on the password field throws if passwordTextInputFocusListener is still
    // null.
    passwordInputField.textInputFocusListener = { isFocused ->
      requireNotNull(passwordTextInputFocusListener).invoke(isFocused)
    }
    signInButton.setOnClickListener {
      // Submits only when both fields give valid text and both factories accept it. Otherwise the
      // click does nothing.
      EmailAddress.createOrNull(emailInputField.validInputTextOrNull)?.let { emailAddress ->
        Title.createOrNull(passwordInputField.validInputTextOrNull)?.let { password ->
          requireNotNull(submitListener).invoke(emailAddress, password)
        }
      }
    }
  }

  /** Take the sign in button out of its processing state. */
  fun resetSignInButton() {
    signInButton.setProcessing(false)
  }

  /** Focus the user back into the password input field. */
  fun clearPassword() {
    passwordInputField.showKeyboard()
  }

  /** Update whether the sign in button is enabled based on email and password validity. */
  fun updatePrimaryButtonEnabled() {
    // Enabled only when both fields currently hold valid input. An empty or invalid field in
    // either one disables it.
    signInButton.isEnabled = emailInputField.validInputTextOrNull != null
        && passwordInputField.validInputTextOrNull != null
  }

  /**
   * Prefill the email address input field.
   * @param emailAddress the email address to show as the field text
   */
  fun setEmailInput(emailAddress: EmailAddress) {
    emailInputField.inputText = emailAddress.value
  }
}
