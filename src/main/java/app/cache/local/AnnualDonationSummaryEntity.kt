/*
 * Holds one year's donation count and total; toString prints each field on its own line.
 */
package app.cache.local

data class AnnualDonationSummaryEntity(
    val year: Int,
    val count: Int,
    val total: Double
) {
    override fun toString(): String =
        "\n  |AnnualDonationSummaryEntity [\n  |  year: $year\n  |  count: $count\n  |  total: $total\n  |]\n  ".trimMargin()
}
