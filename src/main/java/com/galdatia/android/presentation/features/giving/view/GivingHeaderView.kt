/*
 * A header view that inflates its own layout and fits the title's line count to the user's font
 * scale. It lets a screen set the title, load a banner image, show or hide a counter coin that can
 * be clicked, and attach a back action. Child views are looked up lazily on first access, so every
 * method relies on the inflation done in init.
 */
package com.galdatia.android.presentation.features.giving.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.extensions.inflate2 as inflate
import app.extensions.lazyFindAndCastView as lazyFindView
import navigation.BackNavigable
import app.ui.findViewLazily
import app.ui.getFontScale
import app.ui.gone
import app.ui.visible
import com.galdatia.android.presentation.general.view.ImageView
import GeneratedResources.LayoutIds
import GeneratedResources.ViewIds

class GivingHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val title by findViewLazily<TextView>(ViewIds.giving_header_title)
    private val bannerImage by findViewLazily<ImageView>(ViewIds.giving_header_banner)
    private val backNavigation by lazyFindView<BackNavigable>(ViewIds.giving_header_back_navigation)
    private val counterCoinText by findViewLazily<TextView>(ViewIds.giving_header_counter_coin_text)
    private val counterCoinLayout by findViewLazily<View>(ViewIds.giving_header_counter_coin_layout)

    init {
        // This must run before title is first read below, because the lazy lookups search the
        // inflated layout.
        inflate(LayoutIds.view_giving_header)
        // Larger font scales get a single title line so the header keeps its height
        if (context.getFontScale() <= 1.1F) {
            title.maxLines = 2
        } else {
            title.maxLines = 1
        }
    }

    /**
     * Each call sets both the text and the click handler again.
     */
    fun showCounterCoin(text: String, clickListener: () -> Unit) {
        counterCoinText.text = text
        counterCoinLayout.visible()
        counterCoinLayout.setOnClickListener { clickListener() }
    }

    /**
     * Hiding leaves the old text and handler in place until showCounterCoin replaces them.
     */
    fun hideCounterCoin() {
        counterCoinLayout.gone()
    }

    fun loadBanner(url: String, placeholder: Int, errorHandler: (Throwable) -> Unit) {
        bannerImage.loadFromUrl(url, placeholder, errorHandler)
    }

    fun setBackNavigationAction(listener: () -> Unit) {
        backNavigation.setOnBackClickListener { listener() }
    }

    /**
     * The title property is public, so callers can also change it directly.
     */
    fun setTitle(to: String) {
        title.text = to
    }
}
