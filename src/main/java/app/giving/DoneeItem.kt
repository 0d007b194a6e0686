/*
 * Immutable data for one DoneeAdapter row; imageUrl may be null.
 */
package app.giving

class DoneeItem(
    val doneeId: String,
    val name: String,
    val imageUrl: String?,
    val amount: Int,
    val recurring: Boolean,
)
