/*
 * Inflates the pick-authentication layout into a FrameLayout and turns clicks on its buttons into
 * callbacks that the host assigns. Child views are looked up lazily, so each one resolves on first
 * use, which happens only after the layout is inflated in init. The email and Google callbacks
 * must be set before the user can tap those buttons, because the click handlers require them to be
 * non-null. The Facebook social button forwards its tap to an embedded FacebookLoginButton, whose
 * permissions the host sets. Callers also control the progress overlay, the build version text,
 * and whether tapping the version opens the stack dialog.
 */
package com.galdatia.android.presentation.features.auth.pick

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.R
import app.dialogs.StackSizeDialogs
import app.extensions.inflate2 as inflateLayout
import app.ui.findViewLazily
import app.ui.setVisibleIf
import com.galdatia.android.presentation.features.auth.view.FacebookLoginButton
import com.galdatia.android.presentation.general.widgets.button.SocialAuthButton

class PickAuthenticationContentView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    private val organizationOption by findViewLazily<TextView>(R.id.organization_option)
    private val facebookButton by findViewLazily<FacebookLoginButton>(R.id.facebook_button)
    private val googleSocialAuthButton by findViewLazily<SocialAuthButton>(R.id.google_social_auth_button)
    private val facebookSocialAuthButton by findViewLazily<SocialAuthButton>(R.id.facebook_social_auth_button)
    private val emailButton by findViewLazily<SocialAuthButton>(R.id.email_button)
    private val fullScreenProgressView by findViewLazily<View>(R.id.full_screen_progress_view)
    private val buildVersion by findViewLazily<TextView>(R.id.build_version)

    var onEmailClick: (() -> Unit)? = null
    var onGoogleSignInClick: (() -> Unit)? = null
    var onApiStackChangedListener: ((String) -> Unit)? = null
    /**
     * Unlike the nullable callbacks, this one defaults to a no-op, so a tap before the host
     * assigns it does nothing instead of throwing.
     */
    var onRegisterDoneeClicked: () -> Unit = {}

    // Set up the click listener
    init {
        // This must run before any lazy view is touched, since the click setup below forces each
        // lookup.
        inflateLayout(R.layout.view_pick_authentication_content)

        organizationOption.setOnClickListener {
            onRegisterDoneeClicked()
        }

        emailButton.setOnClickListener {
            // Throws IllegalArgumentException if the host has not assigned onEmailClick by the
            // time of the tap.
            requireNotNull(onEmailClick).invoke()
        }

        googleSocialAuthButton.setOnClickListener {
            requireNotNull(onGoogleSignInClick).invoke()
        }

        facebookSocialAuthButton.setOnClickListener {
            // Calls performClick so the tap goes through LoginButton's own click handling rather
            // than app code.
            facebookButton.performClick()
        }
    }

    fun getFacebookLoginButton(): FacebookLoginButton {
        return facebookButton
    }

    fun setGoogleSocialAuthVisible(isVisible: Boolean) {
        googleSocialAuthButton.setVisibleIf(isVisible)
    }

    /**
     * No listener exists until this is called. The lambda reads onApiStackChangedListener at tap
     * time, so a later assignment still takes effect.
     */
    fun setBuildVersionClickListener() {
        buildVersion.setOnClickListener {
            StackSizeDialogs.show(context, onApiStackChangedListener)
        }
    }

    fun showFullScreenProgress() {
        fullScreenProgressView.visibility = View.VISIBLE
    }

    fun hideFullScreenProgress() {
        fullScreenProgressView.visibility = View.GONE
    }

    fun setBuildVersion(versionName: String) {
        buildVersion.text = versionName
    }

    fun setFacebookReadPermission(permission: Array<String>) {
        // The spread operator passes the array elements as separate varargs.
        facebookButton.setPermissions(*permission)
    }
}
