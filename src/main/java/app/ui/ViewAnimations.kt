package app.ui

import android.animation.Animator
import android.view.View

/**
 * Fades to alphaValue over FADE_DURATION ms. By default the starting alpha is put back at the end,
 * so a faded-out view keeps its alpha for the next show.
 */
fun View.animateAlpha(alphaValue: Float, restoreAlpha: Boolean = true, onAnimationComplete: () -> Unit = {}) {
    clearAnimation()
    val initialAlpha = this.alpha
    animate()
        .setDuration(FADE_DURATION)
        .alpha(alphaValue)
        .setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                if (restoreAlpha) {
                    alpha = initialAlpha
                }
                onAnimationComplete()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
}

/**
 * Fades `this` [View] out if it is visible; it is then hidden with [gone()][View.gone].
 */
fun View.fadeOutThen(onAnimationComplete: () -> Unit = {}) {
    if (visibility == View.VISIBLE) {
        animateAlpha(0f) {
            gone()
            onAnimationComplete()
        }
    } else {
        // A view that is not visible is hidden at once without a fade, and onAnimationComplete is
        // never called on this path.
        this.gone()
    }
}

/**
 * Fades `this` [View] out if it is visible; it is then hidden with [invisible()][View.invisible].
 */
fun View.fadeOutAndHide(onAnimationComplete: () -> Unit = {}) {
    if (visibility == View.VISIBLE) {
        animateAlpha(0f) {
            invisible()
            onAnimationComplete()
        }
    } else {
        // Same as fadeOutThen: with no fade, onAnimationComplete is not called.
        this.invisible()
    }
}

/**
 * Fades `this` [View] in unless it is already visible.
 */
fun View.fadeIn() {
    clearAnimation()
    // Runs after clearAnimation, so an already visible view stays at its current alpha.
    if (visibility == View.VISIBLE) return

    // Starting from 0 makes every fade-in cover the full 0 to 1 range.
    alpha = 0f
    visibility = View.VISIBLE
    animate()
        .setDuration(FADE_DURATION)
        .alpha(1f)
        .setListener(null)
}

internal const val FADE_DURATION = 200L
