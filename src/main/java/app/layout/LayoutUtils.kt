/*
 * Climbs from a wrapper's node to its root while the parent has an outer node. It moves into that
 * outer node when it is unplaced, then returns the reached node's wrapper.
 */
package app.layout

import app.layout.node.LayoutNodeWrapper

internal object LayoutUtils {
    fun rootWrapper(wrapper: LayoutNodeWrapper): LayoutNodeWrapper {
        var node = wrapper.layoutNode
        // Climb while the parent still has an outer node
        while (node.parent?.outer != null) {
            val outer = node.parent?.outer!!
            if (outer.isPlaced) {
                node = node.parent!!
            } else {
                node = node.parent!!.outer!!
            }
        }
        return node.nodeCoordinator.wrapper!!
    }
}
