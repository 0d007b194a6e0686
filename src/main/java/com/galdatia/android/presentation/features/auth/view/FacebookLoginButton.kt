/*
 * Customises the Facebook SDK LoginButton with an app background drawable, explicit clickability,
 * int-based focusability where the API level allows it, and a shadow.
 */
package com.galdatia.android.presentation.features.auth.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import app.R
import app.shadow.applyShadow
import com.facebook.login.widget.LoginButton

class FacebookLoginButton(
    context: Context,
    attrs: AttributeSet,
) : LoginButton(context, attrs) {

    init {
        setBackgroundResource(R.drawable.facebook_login_button_background)
        isClickable = true

        // Ensure FacebookLoginButton is clickable and focusable
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The int focusable property and the FOCUSABLE constant exist only from API 26, hence
            // the version check.
            focusable = FOCUSABLE
        }
        applyShadow(8.0f, 0, 22.5f, true)
    }
}
