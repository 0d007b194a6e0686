/*
 * Carries the amount and chosen envelope for editing a recurring contribution.
 */
package app.model

data class EditRecurringContribution(
    val amount: Double,
    val envelopeId: Long,
    val envelopeName: String
)
