/*
 * Implements LayoutCoordinates over a LayoutNodeWrapper, mostly by delegating to its
 * NodeCoordinator. localPositionOf is the core conversion. It measures through a shared ancestor
 * when one exists, and otherwise through each side's root wrapper and that root's parent
 * coordinator. positionInRoot builds on it to shift the window conversions.
 */
package app.layout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.round
import app.layout.node.LayoutNodeWrapper
import app.layout.node.NodeCoordinator

/**
 * Implement [LayoutCoordinates] interface to provide information about the position and size of a layout node.
 * [wrapper] provides a wrapper which enables to get coordinate information from [wrapper.nodeCoordinator].
 */
internal class NodeCoordinates(
    private val wrapper: LayoutNodeWrapper
) : LayoutCoordinates {

    /**
     * Read from the wrapper on every access rather than cached.
     */
    val coordinator: NodeCoordinator get() = wrapper.nodeCoordinator

    /**
     * Offset between this position and the coordinator's position, both taken relative to the root wrapper.
     */
    private fun positionInRoot(): Offset {
        val rootWrapper = LayoutUtils.rootWrapper(wrapper)
        return localPositionOf(
            rootWrapper.layoutCoordinates, Offset.Zero
        ) - coordinator.localPositionOf(
            rootWrapper.nodeCoordinator, Offset.Zero
        )
    }

    override val parentCoordinates: LayoutCoordinates?
        get() {
            // A detached node throws IllegalStateException here.
            check(isAttached) { "LayoutCoordinate operations are only valid when isAttached is true" }
            // The parent comes from the layout node's own coordinator rather than this wrapper's
            // coordinator.
            return coordinator.layoutNode.nodeCoordinator.parentCoordinator?.wrapper?.layoutCoordinates
        }

    override val isAttached: Boolean
        get() = coordinator.isAttached

    override val size: IntSize
        get() = IntSize(wrapper.measuredWidth, wrapper.measuredHeight)

    override fun localPositionOf(sourceCoordinates: LayoutCoordinates, relativeToSource: Offset): Offset {
        if (sourceCoordinates is NodeCoordinates) {
            val sourceWrapper = sourceCoordinates.wrapper
            // The source's coordinator is validated before any positions are read from it.
            sourceWrapper.nodeCoordinator.validate()

            val commonAncestorWrapper =
                coordinator.findCommonAncestor(sourceWrapper.nodeCoordinator).wrapper

            return if (commonAncestorWrapper != null) {
                // Both positions are taken in the shared ancestor. For example, a source at
                // (10,20) with relativeToSource (3.6,0) rounds to (14,20). With this wrapper at
                // (5,5), the result is (9,15).
                val positionInCommonAncestor =
                    sourceWrapper.positionIn(commonAncestorWrapper) + relativeToSource.round() -
                            wrapper.positionIn(commonAncestorWrapper)
                Offset(positionInCommonAncestor.x.toFloat(), positionInCommonAncestor.y.toFloat())
            } else {
                // With no common ancestor, each side gets its offset in its own root plus that
                // root's position. The difference is then resolved between the roots' parent
                // coordinators, which must exist or the !! throws.
                val sourceRootWrapper = LayoutUtils.rootWrapper(sourceWrapper)
                val sourceOffsetInRoot = sourceWrapper.positionIn(sourceRootWrapper) +
                        sourceRootWrapper.position
                val positionInRoot =
                    sourceOffsetInRoot + relativeToSource.round() -
                            (wrapper.positionIn(LayoutUtils.rootWrapper(wrapper)) +
                                    LayoutUtils.rootWrapper(wrapper).position)

                LayoutUtils.rootWrapper(wrapper)
                    .nodeCoordinator
                    .parentCoordinator!!.localPositionOf(
                        sourceRootWrapper
                            .nodeCoordinator
                            .parentCoordinator!!,
                        Offset(positionInRoot.x.toFloat(), positionInRoot.y.toFloat())
                    )
            }
        } else { // other coordinates are resolved through the root wrapper
            // Foreign coordinates are measured against the root's window coordinates and added to
            // this wrapper's offset from the root.
            val rootWrapper = LayoutUtils.rootWrapper(wrapper)
            return localPositionOf(rootWrapper.coordinates, relativeToSource) +
                    rootWrapper.nodeCoordinator.windowCoordinates.localPositionOf(
                        sourceCoordinates, Offset.Zero
                    )
        }
    }

    /**
     * windowToLocal subtracts the same positionInRoot that this adds, so the two stay inverses
     * when the coordinator's own conversions are.
     */
    override fun localToWindow(relativeToLocal: Offset): Offset =
        coordinator.localToWindow(relativeToLocal + positionInRoot())

    override fun windowToLocal(relativeToWindow: Offset): Offset =
        coordinator.windowToLocal(relativeToWindow) - positionInRoot()

    /**
     * Unlike the window conversions, no positionInRoot shift is applied here.
     */
    override fun boundingBoxIn(sourceCoordinates: LayoutCoordinates, clipBounds: Boolean): Rect =
        coordinator.boundingBoxIn(sourceCoordinates, clipBounds)
}
