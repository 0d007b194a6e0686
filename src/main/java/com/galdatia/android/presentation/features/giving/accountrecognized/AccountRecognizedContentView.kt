package com.galdatia.android.presentation.features.giving.accountrecognized

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import databinding.SocialLoginBinding
import app.ui.bindToActivity
import ui.layoutInflater
import app.ui.setVisibleIf
import app.ui.visible
import com.galdatia.android.presentation.features.auth.view.FacebookLoginButton

class AccountRecognizedContentView
    constructor(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    // Inflated with attachToParent true, so the layout becomes this FrameLayout's child.
    var binding: SocialLoginBinding =
        SocialLoginBinding.inflate(layoutInflater, this, true)

    init {
        binding.bindToActivity(context)
        // Forwards the click to the underlying Facebook login button
        binding.secondaryClickListener = View.OnClickListener {
            binding.accountRecognizedFacebookButton.performClick()
        }
    }

    fun showJoinWithEmailButton(selectedListener: () -> Unit) {
        binding.accountRecognizedJoinWithEmailContainer.visible()
        // Calling this again replaces the earlier listener, so only the latest one fires.
        binding.primaryClickListener = View.OnClickListener {
            selectedListener.invoke()
        }
    }

    fun showFacebookPlaceholder() {
        binding.accountRecognizedFacebookButtonPlaceholder.visible()
    }

    fun showGoogleButton(selectedListener: () -> Unit) {
        binding.accountRecognizedGoogleButton.visible()
        binding.tertiaryClickListener = View.OnClickListener {
            selectedListener.invoke()
        }
    }

    fun getFacebookLoginButton(): FacebookLoginButton = binding.accountRecognizedFacebookButton

    fun setDescriptions(topDescription: String, buttonDescription: String?) {
        // The bottom description shows only when a button description is given, but the label
        // still gets an empty string, so the binding never holds null.
        binding.accountRecognizedBottomDescription.setVisibleIf(buttonDescription != null)
        binding.messageText = topDescription
        binding.buttonLabel = buttonDescription ?: ""
    }

    fun setFacebookReadPermission(permissions: Array<String>) {
        // The spread operator passes the array as varargs, and an empty array sets no permissions.
        binding.accountRecognizedFacebookButton.setPermissions(*permissions)
    }
}
