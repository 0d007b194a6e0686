package com.galdatia.android.presentation.general.view

import GeneratedResources.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.extensions.lazyFindAndCastView as lazyFindView
import app.extensions.inflate2 as inflateLayout
import navigation.BackNavigable

class WhiteStatusBar(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    // Looked up inside the inflated bar: a layout may give the bar itself the id back_navigation.
    val backNavigation: BackNavigable by lazy { (getChildAt(0) as ViewGroup).findViewById<View>(R.id.back_navigation) as BackNavigable }

    init {
        applyBackground()
    }

    private fun applyBackground() {
        // Inflating here in init provides the child with R.id.back_navigation that backNavigation
        // looks up.
        inflateLayout(R.layout.white_status_bar)
    }

}
