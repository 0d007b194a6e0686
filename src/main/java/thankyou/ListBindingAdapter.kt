package thankyou

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.galdatia.android.domain.data.thankyou.RecognitionCard
import com.galdatia.android.presentation.features.giving.thankyou.view.ThankYouCardsView

/**
 * Binding adapters of the thank-you screen.
 */
object ListBindingAdapter {

    /**
     * A null list shows no cards.
     */
    @JvmStatic
    fun setItems(view: ThankYouCardsView, cards: List<RecognitionCard>?) {
        view.setCards(cards.orEmpty())
    }

    /**
     * When [show] is true the animation is shown and played, and [onStart] runs as it starts.
     */
    @JvmStatic
    fun setAnimation(view: LottieAnimationView, onStart: (() -> Unit)?, show: Boolean) {
        if (!show) return
        view.visibility = View.VISIBLE
        onStart?.invoke()
        view.playAnimation()
    }
}
