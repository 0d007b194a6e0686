package listener

/**
 * Told the adapter position a snapping RecyclerView settled on.
 */
interface SnapPositionChangeListener {
    fun onPositionChange(position: Int)
}
