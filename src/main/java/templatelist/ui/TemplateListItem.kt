package templatelist.ui

/**
 * A template-list row: a stable [id] plus the label the [OutlinedPrimaryButton]
 * displays.
 */
data class TemplateListItem(
    val id: Int,
    val text: String,
)
