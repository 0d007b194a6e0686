package listener

/**
 * Told the adapter position a snapping list has settled on.
 */
interface SnapPositionChangeListener {
    fun onPositionChange(position: Int)
}
