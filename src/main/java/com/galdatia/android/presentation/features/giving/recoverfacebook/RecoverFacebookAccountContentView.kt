/*
 * A custom frame layout that inflates its own content and wires up a Facebook login button and an
 * optional join-with-email action. Child views are looked up lazily, so each lookup happens on
 * first use, after init has inflated the layout. Callers set read permissions and the email
 * callback through the public setters, and they can get the login button itself.
 */
package com.galdatia.android.presentation.features.giving.recoverfacebook

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.extensions.inflate2
import app.res.LayoutIds
import app.res.ViewIds
import com.galdatia.android.presentation.features.auth.view.FacebookLoginButton
import com.galdatia.android.presentation.general.widgets.button.SocialAuthButton

class RecoverFacebookAccountContentView constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    /**
     * Each lazy lookup uses !! and so throws a NullPointerException if the inflated layout lacks
     * the id; the result is cached after the first access.
     */
    private val facebookButtonView: FacebookLoginButton by lazy {
        findViewById<FacebookLoginButton>(ViewIds.facebook_login_button)!!
    }
    private val facebookImageButtonView: SocialAuthButton by lazy {
        findViewById<SocialAuthButton>(ViewIds.login_with_facebook_image_button)!!
    }
    private val joinWithEmailContainerView: View by lazy {
        findViewById<View>(ViewIds.join_with_email_container)!!
    }
    private val joinWithEmailButtonView: View by lazy { findViewById<View>(ViewIds.join_with_email_button_main)!! }

    init {
        // Inflation must come before any lazy view is touched, because the lookups below search
        // the children this call adds.
        inflate2(LayoutIds.recover_facebook_account_content_view)
        // The visible image button forwards its clicks to the Facebook login button.
        facebookImageButtonView.setOnClickListener {
            facebookButtonView.performClick()
        }
    }

    fun setJoinWithEmailListener(selectedListener: () -> Unit) {
        // The email container becomes visible only once a listener is supplied, and each call
        // replaces the previous click listener.
        joinWithEmailContainerView.isVisible = true
        joinWithEmailButtonView.setOnClickListener {
            selectedListener.invoke()
        }
    }

    fun getFacebookLoginButton(): FacebookLoginButton {
        return facebookButtonView
    }

    fun setFacebookReadPermissions(to: Array<String>) {
        // The array is spread into the button's vararg permission parameter.
        facebookButtonView.setPermissions(*to)
    }
}
