/*
 * Embeds a social-login layout in a FrameLayout and exposes methods that reveal individual sign-in
 * buttons and wire their clicks to caller callbacks. Callers pick which buttons appear by calling
 * the show methods. The secondary click is set up once at construction and triggers the embedded
 * Facebook login button.
 */
package com.galdatia.android.presentation.features.giving.accountrecognized

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.SocialLoginBinding2
import app.ui.bindToActivity
import app.ui.setVisibleIf
import app.ui.visible
import com.galdatia.android.presentation.features.auth.view.FacebookLoginButton

class AccountRecognizedContentView
    constructor(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    // The layout is inflated with attach set to true, so it becomes a child of this view while the
    // field initializer runs, before the init block uses the binding.
    var binding: SocialLoginBinding2 =
        SocialLoginBinding2.inflateView(LayoutInflater.from(context), this, true)

    init {
        binding.bindToActivity(context)
        // Forwards the click to the underlying Facebook login button
        binding.setSecondaryClickListener(View.OnClickListener {
            binding.facebookButton.performClick()
        })
    }

    fun showJoinWithEmailButton(selectedListener: () -> Unit) {
        binding.socialButton1.visible()
        binding.setPrimaryClickListener(View.OnClickListener {
            selectedListener.invoke()
        })
    }

    // Unlike the other show methods, this one sets no listener.
    fun showFacebookPlaceholder() {
        binding.socialButton2.visible()
    }

    fun showGoogleButton(selectedListener: () -> Unit) {
        binding.socialButton3.visible()
        binding.setTertiaryClickListener(View.OnClickListener {
            selectedListener.invoke()
        })
    }

    fun getFacebookLoginButton(): FacebookLoginButton = binding.facebookButton

    fun setDescriptions(topDescription: String, buttonDescription: String?) {
        // A null buttonDescription hides the subtitle and sets the label to an empty string; for
        // example, ("Welcome", null) shows "Welcome" with no subtitle.
        binding.subtitleView.setVisibleIf(buttonDescription != null)
        binding.setMessageText(topDescription)
        binding.setButtonLabel(buttonDescription ?: "")
    }

    fun setFacebookReadPermission(permissions: Array<String>) {
        // Spreads the array into the vararg parameter.
        binding.facebookButton.setPermissions(*permissions)
    }
}
