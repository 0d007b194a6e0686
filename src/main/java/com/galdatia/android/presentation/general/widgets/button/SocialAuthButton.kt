/*
 * Configures BaseImageButton for social sign-in. It returns bg_social_auth_button as the button
 * image and widget_social_auth_button as the text style, and it reports through
 * shouldDisplayShadow that no shadow is shown.
 */
package com.galdatia.android.presentation.general.widgets.button

import generated.R
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StyleRes

class SocialAuthButton @JvmOverloads constructor(context: Context, attrs: AttributeSet)
    : BaseImageButton(context, attrs) {

    override val shouldDisplayShadow: Boolean
        get() = false

    override fun getButtonImageResId(): Int = R.drawable.bg_social_auth_button

    @StyleRes
    override fun getTextStyleResId(): Int = R.style.widget_social_auth_button
}
