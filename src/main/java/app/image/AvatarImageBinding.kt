/*
 * Exposes a static binding that passes an avatar view its URL, placeholder drawable and name in a
 * single call.
 */
package app.image

import android.graphics.drawable.Drawable
import com.galdatia.android.presentation.general.widgets.image.AvatarImageView

object AvatarImageBinding {

    @JvmStatic
    fun loadAvatar(view: AvatarImageView, url: String?, placeholder: Drawable?, name: String?) {
        view.loadUrlWithDrawable(url, placeholder, name)
    }
}
