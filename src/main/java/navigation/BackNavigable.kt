package navigation

/**
 * A view with a back control; the listener runs when the user taps it.
 */
interface BackNavigable {
    fun setOnBackClickListener(listener: () -> Unit)
}
