/*
 * Stores abandoned-donation rows in a SQLDelight table and reads them back as
 * AbandonedDonationEntity values. Each write goes through driver.execute and then notifyQueries,
 * which re-runs the queries registered in the selectFirst listener list, so anyone observing
 * getAll sees inserts and clears. Donee and contributions have no columns of their own. They pass
 * through the adapters on database.abandonedDonationEntityAdapter: encoded to strings when written
 * and decoded when read.
 */
package app.database.queries

import app.cache.local.AbandonedDonationDao
import app.cache.local.AbandonedDonationEntity
import com.galdatia.android.domain.data.Contribution
import com.galdatia.android.domain.data.Donee
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class AbandonedDonationQueries(
    private val database: AppDatabaseImpl,
    private val driver: SqlDriver
) : TransacterImpl(driver), AbandonedDonationDao {
    /**
     * Listener list for the Query objects that selectFirst builds; both writes name this list so
     * those queries re-run.
     */
    internal val selectFirst: MutableList<Query<*>> = copyOnWriteList()

    override fun insert(
        id: Long?,
        donee: Donee,
        contributions: List<Contribution>,
        memo: String?,
        frequency: Long,
    ) {
        // INSERT OR REPLACE means a row that clashes with an existing key overwrites the old row
        // instead of failing; a null id is bound as SQL NULL.
        driver.execute(
            identifier = 2_027_922_305,
            sql = """
            |INSERT OR REPLACE INTO AbandonedDonationEntity (
            |  id,
            |  donee,
            |  contributions ,
            |  memo ,
            |  frequency
            |) VALUES (?, ?, ?, ?, ?)
            """.trimMargin(),
            parameters = 5
        ) {
            bindLong(1, id)
            bindString(2, database.abandonedDonationEntityAdapter.doneeAdapter.encode(donee))
            bindString(3, database.abandonedDonationEntityAdapter.contributionsAdapter.encode(contributions) )
            bindString(4, memo)
            bindLong(5, frequency)
        }
        // Re-run the queries that read from this table
        notifyQueries(2_027_922_305) { database.abandonedDonationQueries.selectFirst }
    }

    override fun clear() {
        driver.execute(
            identifier = -377_195_402,
            sql = """DELETE FROM AbandonedDonationEntity""",
            parameters = 0
        )
        notifyQueries(-377_195_402) { database.abandonedDonationQueries.selectFirst }
    }

    /**
     * Despite the name, this reads at most one row, because the statement ends in LIMIT 1.
     */
    override fun getAll(): Query<AbandonedDonationEntity> = selectFirst(::AbandonedDonationEntity)

    fun <T : Any> selectFirst(mapper: (
        id: Long,
        donee: Donee,
        contributions: List<Contribution>,
        memo: String?,
        frequency: Long
    ) -> T
    ): Query<T> = Query(
        -230_711_759,
        selectFirst,
        driver,
        "AbandonedDonationEntity.sq",
        "getFirst",
        "SELECT * FROM AbandonedDonationEntity LIMIT 1"
    ) { cursor ->
        val id = cursor.getLong(0)!!
        // Columns are read by position from SELECT *, so the indexes must follow the table's
        // column order: id, donee, contributions, memo, frequency. Only memo may be null; the
        // other columns are asserted non-null with !!.
        val donee =
            database.abandonedDonationEntityAdapter.doneeAdapter.decode(cursor.getString(1)!!)

        val contributions =
            database.abandonedDonationEntityAdapter.contributionsAdapter.decode( cursor.getString(2)!!)

        val memo = cursor.getString(3)
        val frequency = cursor.getLong(4)!!
        mapper(
            id,
            donee,
            contributions,
            memo,
            frequency,
        )
    }
}
