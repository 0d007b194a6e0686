package shadow

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Raises the view by [elevation] dp plus [translationZ] dp, casting its shadow from a rounded
 * outline of [cornerRadius] dp; [clipToOutline] also clips the content to that outline.
 */
fun View.elevateButton(elevation: Float, translationZ: Int, cornerRadius: Float, clipToOutline: Boolean) {
    val density = resources.displayMetrics.density
    this.elevation = elevation * density
    this.translationZ = translationZ * density
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius * density)
        }
    }
    this.clipToOutline = clipToOutline
}
