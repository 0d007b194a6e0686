/*
 * Draws a translucent circle over a component while it is hovered, focused or dragged, fading its
 * alpha in and out. handleInteraction keeps a list of start events, picks the latest one still
 * active and launches an alpha animation when that changes. draw reads the current animated alpha
 * on each frame. The two methods share the Animatable, so draw paints nothing until an animation
 * has raised alpha above zero.
 */
package ripple.state

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles drawing the state layer for a given [Interaction].
 */
internal class StateLayer(
    private val bounded: Boolean,
    private val rippleAlpha: State<RippleAlpha>,
) {
    /**
     * The interaction whose animation was last launched; it is compared with the newest active one
     * to decide whether a new animation is needed.
     */
    private var currentInteraction: Interaction? = null
    // The [Interaction]s received, in the order that they were received.
    private val interactions = mutableListOf<Interaction>()
    /**
     * Starts at 0, so nothing is drawn before the first hover, focus or drag begins.
     */
    private val alpha = Animatable(0f)

    /**
     * Draw the state layer, if it is visible.
     *
     * @param color the color that will be used to draw the ripple. The alpha of this color will
     * be ignored, as it is replaced by the animated alpha.
     */
    fun draw(drawScope: DrawScope, radius: Dp, color: Color) {
        // A NaN radius means no explicit radius was given, so the radius is computed from the
        // drawing size and from whether the layer is clipped.
        val targetRadius = if (radius.value.isNaN()) {
            RippleAnimation.computeRippleEndRadius(
                drawScope,
                hasBoundedRipple = bounded,
                boundsSize = drawScope.size
            )
        } else {
            drawScope.run { radius.toPx() }
        }
        val targetAlpha = alpha.value
        if (targetAlpha > 0f) {
            val targetColor = color.copy(alpha = targetAlpha)
            if (bounded) {
                val drawSize = drawScope.size
                val canvas = drawScope.drawContext.canvas
                val clipSize = drawScope.drawContext.size
                // Saving first lets restore undo the clip below, so the clip does not affect
                // anything drawn afterwards.
                canvas.save()
                drawScope.drawContext.transform.clipRect(
                    left = 0f,
                    top = 0f,
                    right = drawSize.width,
                    bottom = drawSize.height,
                    clipOp = ClipOp.Intersect
                )
                drawScope.drawCircle(
                    color = targetColor,
                    radius = targetRadius
                )
                canvas.restore()
                // Puts back the draw size read before the clip.
                drawScope.drawContext.size = clipSize
            } else {
                drawScope.drawCircle(
                    color = targetColor,
                    radius = targetRadius
                )
            }
        }
    }

    fun handleInteraction(interaction: Interaction, scope: CoroutineScope) {
        // Taken from the incoming event rather than from the newest active interaction, so the
        // alpha chosen below depends on what just arrived.
        val hover = interaction is HoverInteraction.Enter
        when (interaction) {
            is HoverInteraction.Enter -> {
                interactions.add(interaction)
            }
            is HoverInteraction.Exit -> {
                // Removal goes by the paired start event; an end event whose start was never added
                // leaves the list unchanged.
                interactions.remove(interaction.enter)
            }
            is FocusInteraction.Focus -> {
                interactions.add(interaction)
            }
            is FocusInteraction.Unfocus -> {
                interactions.remove(interaction.focus)
            }
            is DragInteraction.Start -> {
                interactions.add(interaction)
            }
            is DragInteraction.Stop -> {
                interactions.remove(interaction.start)
            }
            is DragInteraction.Cancel -> {
                interactions.remove(interaction.start)
            }
            else -> return
        }
        // The most recent of the ongoing interactions is the one that is shown.
        val newInteraction = interactions.lastOrNull()
        // For example, when a focus ends while a later hover is still the last entry, the shown
        // interaction is the same, so no animation is launched.
        if (currentInteraction == newInteraction) return
        when {
            newInteraction != null -> {
                val targetAlpha = when {
                    hover -> rippleAlpha.value.hoveredAlpha
                    interaction is FocusInteraction.Focus -> rippleAlpha.value.focusedAlpha
                    interaction is DragInteraction.Start -> rippleAlpha.value.draggedAlpha
                    else -> 0f
                }
                val incomingSpec = interactionSpecs.fadeInSpec(newInteraction)
                // Each launch calls animateTo on the same Animatable, which cancels any animation
                // still running, so the latest target wins.
                scope.launch {
                    alpha.animateTo(targetAlpha, incomingSpec)
                }
            }
            else -> {
                val outgoingSpec = interactionSpecs.fadeOutSpec(currentInteraction)
                scope.launch {
                    alpha.animateTo(0f, outgoingSpec)
                }
            }
        }
        currentInteraction = newInteraction
    }
}
