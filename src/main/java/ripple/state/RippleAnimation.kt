package ripple.state

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** Ripple geometry, as material-ripple computes it (its own helpers are internal there). */
internal object RippleAnimation {
    /**
     * Half the diagonal of [boundsSize], so the circle covers the bounds from their centre; a
     * bounded ripple reaches 10 dp further.
     */
    fun computeRippleEndRadius(density: Density, hasBoundedRipple: Boolean, boundsSize: Size): Float {
        val radiusCoveringBounds = Offset(boundsSize.width, boundsSize.height).getDistance() / 2f
        return if (hasBoundedRipple) {
            radiusCoveringBounds + with(density) { 10.dp.toPx() }
        } else {
            radiusCoveringBounds
        }
    }
}

/** Fade specs of the state layer, as material-ripple uses them. */
internal val interactionSpecs = StateLayerSpecs()

internal class StateLayerSpecs {
    private val defaultTween = TweenSpec<Float>(durationMillis = 15, easing = LinearEasing)

    fun fadeInSpec(interaction: Interaction): AnimationSpec<Float> = when (interaction) {
        is FocusInteraction.Focus -> TweenSpec(durationMillis = 45, easing = LinearEasing)
        is DragInteraction.Start -> TweenSpec(durationMillis = 45, easing = LinearEasing)
        else -> defaultTween
    }

    fun fadeOutSpec(interaction: Interaction?): AnimationSpec<Float> = when (interaction) {
        is DragInteraction.Start -> TweenSpec(durationMillis = 150, easing = LinearEasing)
        else -> defaultTween
    }
}
