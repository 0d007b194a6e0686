package envelope

/**
 * One row of the envelope list: [id] is the envelope's position in the fetched list, [name] the
 * text shown, [isSelected] whether a contribution already goes to it.
 */
data class EnvelopeItem(
    val id: Int,
    val name: String,
    val isSelected: Boolean
)
