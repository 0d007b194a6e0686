/*
 * Keeps yearly donation summary rows, each holding a year, a count and a total, and exposes reads
 * as SQLDelight Query objects. Each read registers its Query in a listener list: allQueries for
 * getAll, newestFirstQueries for getSummaries and yearQueries for getByYear. Insert, update and
 * clear each notify all four lists together, so every open summary query re-runs after any change.
 * The DAO methods map rows straight into AnnualDonationSummaryEntity, while the generic variants
 * accept any mapper over year, count and total.
 */
package app.database.queries

import app.cache.local.AnnualDonationSummaryDao
import app.cache.local.AnnualDonationSummaryEntity
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class AnnualDonationSummaryQueries(
    private val database: AppDatabaseImpl,
    private val driver: SqlDriver
) : TransacterImpl(driver),AnnualDonationSummaryDao {
    internal val allQueries: MutableList<Query<*>> = copyOnWriteList()

    internal val newestFirstQueries: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Holds YearSummaryQuery instances. A single list serves every year, so any write re-runs the
     * queries for all years, not only the year that changed.
     */
    internal val yearQueries: MutableList<Query<*>> = copyOnWriteList()

    internal val summaryQueries: MutableList<Query<*>> = copyOnWriteList()

    override fun insert(
        year: Int?,
        count: Int,
        total: Double,
    ) {
        // With INSERT OR IGNORE, a new row that conflicts with an existing one on a unique key is
        // silently dropped and the old row stays; update is the call that overwrites.
        driver.execute(
            identifier = 1_186_722_996,
            sql = """
            |INSERT OR IGNORE INTO AnnualDonationSummaryEntity (year, count, total)
            |VALUES (?, ?, ?)
            """.trimMargin(),
            parameters = 3
        ) {
            // Int widens to Long for binding; a null year binds SQL NULL.
            bindLong(1, year?.toLong())
            bindLong(2, count.toLong())
            bindDouble(3, total)
        }
        // Re-run the queries that read from this table
        notifyQueries(1_186_722_996) {
            // The four lists are concatenated into one collection, so a single notification
            // reaches every summary query, whichever read created it.
            database.annualDonationSummaryQueries.newestFirstQueries +
                    database.annualDonationSummaryQueries.yearQueries +
                    database.annualDonationSummaryQueries.summaryQueries +
                    database.annualDonationSummaryQueries.allQueries
        }
    }

    override fun clear() {
        driver.execute(
            identifier = -1_051_936_185,
            sql = """DELETE FROM AnnualDonationSummaryEntity""",
            parameters = 0
        )
        notifyQueries(-1_051_936_185) {
            database.annualDonationSummaryQueries.newestFirstQueries +
                    database.annualDonationSummaryQueries.yearQueries +
                    database.annualDonationSummaryQueries.summaryQueries +
                    database.annualDonationSummaryQueries.allQueries
        }
    }

    /**
     * Unlike insert, INSERT OR REPLACE removes a row that clashes on a unique key and writes the
     * new values. For example, a stored row with count 3 and total 40.0, updated with count 4 and
     * total 55.5, ends up holding count 4 and total 55.5.
     */
    override fun update(year: Int?, count: Int, total: Double) {
        driver.execute(
            identifier = 1_770_756_114,
            sql = """
            |INSERT OR REPLACE INTO AnnualDonationSummaryEntity(year, count, total)
            |VALUES (?, ?, ?)
            """.trimMargin(),
            parameters = 3
        ) {
            bindLong(1, year?.toLong())
            bindLong(2, count.toLong())
            bindDouble(3, total)
        }
        notifyQueries(1_770_756_114) {
            database.annualDonationSummaryQueries.newestFirstQueries +
                    database.annualDonationSummaryQueries.yearQueries +
                    database.annualDonationSummaryQueries.summaryQueries +
                    database.annualDonationSummaryQueries.allQueries
        }
    }

    /**
     * Returns all rows ordered by year descending, newest first.
     */
    override fun getSummaries(): Query<AnnualDonationSummaryEntity> {
        return getAllNewestFirst(::AnnualDonationSummaryEntity)
    }

    override fun getAll(): Query<AnnualDonationSummaryEntity> = getAll(::AnnualDonationSummaryEntity)

    /**
     * This query has no ORDER BY, so rows come back in whatever order SQLite returns them. Values
     * are read as Long and narrowed with toInt, which keeps only the low 32 bits if a stored value
     * exceeds the Int range.
     */
    fun <T : Any> getAll(mapper: (
        year: Int,
        count: Int,
        total: Double
    ) -> T
    ): Query<T> = Query(
        1_858_184_625,
        allQueries,
        driver,
        "AnnualDonationSummaryEntity.sq",
        "getAll",
        "SELECT * FROM AnnualDonationSummaryEntity"
    ) { cursor ->
        mapper(
            cursor.getLong(0)!!.toInt(),
            cursor.getLong(1)!!.toInt(),
            cursor.getDouble(2)!!
        )
    }

    override fun getByYear(year: Int): Query<AnnualDonationSummaryEntity> {
        return getDonationSummaryForYear(year, ::AnnualDonationSummaryEntity)
    }

    fun <T : Any> getAllNewestFirst(mapper: (
        year: Int,
        count: Int,
        total: Double
    ) -> T
    ): Query<T> = Query(
        -2_084_462_599,
        newestFirstQueries,
        driver,
        "AnnualDonationSummaryEntity.sq",
        "getAllNewestFirst",
        "SELECT * FROM AnnualDonationSummaryEntity ORDER BY year DESC"
    ) { cursor ->
        mapper(
            cursor.getLong(0)!!.toInt(),
            cursor.getLong(1)!!.toInt(),
            cursor.getDouble(2)!!
        )
    }

    fun <T : Any> getDonationSummaryForYear(year: Int, mapper: (
        year: Int,
        count: Int,
        total: Double
    ) -> T
    ): Query<T> = YearSummaryQuery(year) { cursor ->
        mapper(
            cursor.getLong(0)!!.toInt(),
            cursor.getLong(1)!!.toInt(),
            cursor.getDouble(2)!!
        )
    }

    // Query bound to a single year, registered in yearQueries for change notification
    private inner class YearSummaryQuery<out T : Any>(
        public val year: Int,
        mapper: (SqlCursor) -> T
    ) : Query<T>(yearQueries, mapper) {
        /**
         * Runs afresh on each execute, binding this instance's year, so a re-run after a
         * notification reflects the latest data for that year. It yields zero rows if that year is
         * not stored.
         */
        override fun execute(): SqlCursor = driver.executeQuery(
            identifier = -1_048_343_486,
            sql = """SELECT * FROM AnnualDonationSummaryEntity WHERE year == ? ORDER BY year DESC""",
            parameters = 1
        ) {
            bindLong(1, year.toLong())
        }

        override fun toString(): String = "AnnualDonationSummaryEntity.sq:getDonationSummaryForYear"
    }
}
