package app.shadow

import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Gives this view a shadow of elevation dp under a rounded outline of cornerRadius dp; a non-zero
 * color tints the shadow (API 28 and up), and clip cuts the content to the outline.
 */
fun View.applyShadow(elevation: Float, color: Int, cornerRadius: Float, clip: Boolean) {
    val density = resources.displayMetrics.density
    this.elevation = elevation * density
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius * density)
        }
    }
    clipToOutline = clip
    if (color != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        outlineAmbientShadowColor = color
        outlineSpotShadowColor = color
    }
}
