package viewbinding

import com.airbnb.lottie.LottieAnimationView

/**
 * Binding adapters of animated images.
 */
object ImageBindingAdapter {

    /**
     * Plays the animation while [playing] is true and stops it otherwise; null counts as false.
     */
    @JvmStatic
    fun setAnimationPlaying(view: LottieAnimationView, playing: Boolean?) {
        if (playing == true) view.playAnimation() else view.cancelAnimation()
    }
}
