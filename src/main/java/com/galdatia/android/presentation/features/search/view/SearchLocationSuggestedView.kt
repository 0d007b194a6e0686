/*
 * Shows a location illustration and an enable-location button, and passes button clicks to an
 * optional callback. The caller reports whether the button is visible, and the illustration's top
 * margin is set from one of two dimension resources to match.
 */
package com.galdatia.android.presentation.features.search.view

import resources.DimenIds
import resources.LayoutIds
import resources.ViewIds
import app.extensions.inflate2 as inflateLayout
import app.ui.findViewLazily
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class SearchLocationSuggestedView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    private val locationIllustrationImageView by findViewLazily<View>(ViewIds.searchLocationIllustration)
    private val enableLocationButton by findViewLazily<View>(ViewIds.searchEnableLocationButton)

    var enableLocationClickListener: (() -> Unit)? = null

    init {
        inflateLayout(LayoutIds.viewSearchLocationSuggested)
        enableLocationButton.setOnClickListener { enableLocationClickListener?.invoke() }
    }

    fun updateIllustrationMargin(enableButtonVisible: Boolean) {
        // The cast requires margin-capable layout params from the parent layout; any other type
        // throws ClassCastException.
        val params = locationIllustrationImageView.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = if (enableButtonVisible) {
            resources.getDimensionPixelSize(DimenIds.illustrationTopMarginWithButton)
        } else {
            resources.getDimensionPixelSize(DimenIds.illustrationTopMarginWithoutButton)
        }

        // Reassigning layoutParams makes the view lay out again, so the new margin takes effect.
        locationIllustrationImageView.layoutParams = params
    }
}
