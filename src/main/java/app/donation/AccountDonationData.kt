/*
 * Bundles a lifetime contribution count and amount with a flag for showing the reminders menu
 * item.
 */
package app.donation

data class AccountDonationData(
    val lifetimeContributionNumber: Int,
    val lifetimeContributionAmount: Double,
    val shouldShowRemindersMenuItem: Boolean
)
