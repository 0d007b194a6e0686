/*
 * Represents one cached abandoned donation; toString prints each field on its own line, with
 * trimMargin stripping the indent and bar marks.
 */
package app.cache.local

import com.galdatia.android.domain.data.Contribution
import com.galdatia.android.domain.data.Donee
import com.squareup.sqldelight.ColumnAdapter

data class AbandonedDonationEntity(
    val id: Long,
    val donee: Donee,
    val contributions: List<Contribution>,
    val memo: String?,
    val frequency: Long
) {
    override fun toString(): String = ("\n  |AbandonedDonationEntity [\n  |  id: $id\n  |  donee: $donee" +
        "\n  |  contributions: $contributions\n  |  memo: $memo\n  |  frequency: $frequency\n  |]\n  ").trimMargin()

    /**
     * Groups the ColumnAdapters that turn a Donee and a contribution list into String column
     * values and back.
     */
    class Adapter(
        val doneeAdapter: ColumnAdapter<Donee, String>,
        val contributionsAdapter: ColumnAdapter<List<Contribution>, String>
    )
}
