package com.galdatia.android.presentation.general.view

import GeneratedResources.R
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.extensions.lazyFindAndCastView as lazyFindView
import app.extensions.inflate2 as inflateLayout
import navigation.BackNavigable

class WhiteStatusBar(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    val backNavigation: BackNavigable by lazyFindView(R.id.back_navigation)

    init {
        applyBackground()
    }

    private fun applyBackground() {
        // Inflating here in init provides the child with R.id.back_navigation that backNavigation
        // looks up.
        inflateLayout(R.layout.white_status_bar)
    }

}
