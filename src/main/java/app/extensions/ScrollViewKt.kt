/*
 * Smoothly scrolls so that a nested view's top edge reaches the top of the ScrollView, keeping the
 * horizontal scroll. The target offset is the sum of top offsets along the parent chain.
 */
package app.extensions

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ScrollView

/**
 * Scroll to the top of the specified view.
 *
 */
fun ScrollView.smoothScrollToView(view: View) {
    smoothScrollTo(
        scrollX,
        accumulateTop(this, view.parent, view, 0)
    )
}

private tailrec fun accumulateTop(
    container: ViewGroup,
    parent: ViewParent,
    view: View,
    accumulated: Int
): Int {
    // Example: a view with top 40 inside a layout with top 100 that sits directly in the
    // ScrollView gives 140.
    val newAccumulateValue = accumulated + view.top
    return if (parent == container) {
        newAccumulateValue
    } else {
        accumulateTop(container, parent.parent, parent as ViewGroup, newAccumulateValue)
    }
}
