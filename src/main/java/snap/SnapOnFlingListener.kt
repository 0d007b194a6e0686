/*
 * On every scroll, asks the SnapHelper which child view it would snap to and forwards that child's
 * adapter position to the listener, but only when it differs from the position last reported.
 */
package snap

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import listener.SnapPositionChangeListener

/**
 * Reports the position snapHelper snaps to while scrolling, each change once.
 */
class SnapOnFlingListener(
    private val snapHelper: SnapHelper,
    private val behavior: Behavior,
    private val listener: SnapPositionChangeListener
) : RecyclerView.OnScrollListener() {

    enum class Behavior { NOTIFY_ON_SCROLL }

    /**
     * Starts at NO_POSITION so that the first snap view found is reported.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) notifyIfChanged(recyclerView)
    }

    private fun notifyIfChanged(recyclerView: RecyclerView) {
        // With no layout manager or no snap view (an empty list, say), it returns early and keeps
        // the stored position.
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != snapPosition) {
            snapPosition = position
            listener.onPositionChange(position)
        }
    }
}
