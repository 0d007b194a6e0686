/*
 * Static binding adapters that forward a middle-gradient alpha and a gradient colour to a
 * vertically mirrored gradient image view.
 */
package app.image

import com.galdatia.android.presentation.general.widgets.image.VerticalMirrorGradientImageView

object GradientImageBinding {

    @JvmStatic
    fun bindMidGradientAlpha(view: VerticalMirrorGradientImageView, alpha: Float) {
        view.setMidGradientAlpha(alpha)
    }

    @JvmStatic
    fun bindGradientColor(view: VerticalMirrorGradientImageView, color: Int) {
        view.setGradientColor(color)
    }
}
