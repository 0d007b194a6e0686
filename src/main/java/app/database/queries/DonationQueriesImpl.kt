/*
 * Reads and writes donations kept in DonationEntity, each row holding a transaction id, a date and
 * the Donation encoded as text. Each select wraps a SQL statement in a Query whose mapper reads
 * columns 0 to 2 and decodes the donation through donationAdapter, and the public overrides turn
 * those rows into DonationEntity objects. Queries register in one of the lists held here; insert,
 * updateDate and clear each change the table and then notify all five lists, so any listening
 * query re-runs.
 */
package app.database.queries

import app.cache.local.DonationEntity
import app.cache.local.DonationQueries
import com.galdatia.android.domain.data.Donation
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class DonationQueriesImpl(
  private val database: AppDatabaseImpl,
  private val driver: SqlDriver,
) : DonationQueries, TransacterImpl(driver) {
  /**
   * These lists hold queries that have listeners; the write methods join all of them when
   * notifying.
   */
  val donationQueries: MutableList<Query<*>> = copyOnWriteList()

  val dateQueries: MutableList<Query<*>> = copyOnWriteList()

  val newestFirstQueries: MutableList<Query<*>> = copyOnWriteList()

  val transactionIdQueries: MutableList<Query<*>> = copyOnWriteList()

  val dateRangeQueries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Rows come back ordered by date descending, so the latest donation is first; the !! asserts
   * throw if a column is null.
   */
  fun <T : Any> selectAllNewestFirst(mapper: (
    transactionId: Long,
    date: Long,
    donation: Donation,
  ) -> T): Query<T> {
    return Query(
        506368028,
        newestFirstQueries,
        driver,
        "DonationEntity.sq",
        "getAllNewestFirst",
        "SELECT * FROM DonationEntity ORDER BY date DESC"
    ) { cursor ->
      mapper(
          cursor.getLong(0)!!,
          cursor.getLong(1)!!,
          database.donationEntityAdapter.donationAdapter.decode(cursor.getString(2)!!)
      )
    }
  }

  /**
   * Binds transactionId on every execute, so the query can re-run after a write notification and
   * still look up the same row.
   */
  private inner class GetByTransactionIdQuery<out T : Any>(
    public val transactionId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(transactionIdQueries, mapper) {
    override fun execute(): SqlCursor {
      return driver.executeQuery(-513184305, """SELECT * FROM DonationEntity WHERE transactionId = ?""",
          1) {
        bindLong(1, transactionId)
      }
    }

    override fun toString(): String = "DonationEntity.sq:getByTransactionId"
  }

  public fun <T : Any> selectByTransactionId(transactionId: Long, mapper: (
    transactionId: Long,
    date: Long,
    donation: Donation,
  ) -> T): Query<T> = GetByTransactionIdQuery(transactionId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      database.donationEntityAdapter.donationAdapter.decode(cursor.getString(2)!!)
    )
  }

  /**
   * Both bounds are inclusive: with startDate 100 and endDate 200, rows dated 100, 150 and 200
   * match while 99 or 201 do not; if startDate is greater than endDate no row matches.
   */
  private inner class DateRangeQuery<out T : Any>(
    public val startDate: Long,
    public val endDate: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(dateRangeQueries, mapper) {
    override fun execute(): SqlCursor {
      return driver.executeQuery(-422498180, """
      |SELECT *
      |FROM DonationEntity
      |WHERE ( date >= ? AND date <= ? )
      |ORDER BY date DESC
      """.trimMargin(), 2) {
        bindLong(1, startDate)
        bindLong(2, endDate)
      }
    }

    override fun toString(): String = "DonationEntity.sq:getDonationsInDateRange"
  }

  public fun <T : Any> selectDonationsInDateRange(
    startDate: Long,
    endDate: Long,
    mapper: (
      transactionId: Long,
      date: Long,
      donation: Donation,
    ) -> T,
  ): Query<T> = DateRangeQuery(startDate, endDate) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      database.donationEntityAdapter.donationAdapter.decode(cursor.getString(2)!!)
    )
  }

  override fun selectAll(): Query<DonationEntity> = selectAllNewestFirst { transactionId, date,
      donation ->
    DonationEntity(
        transactionId = transactionId,
        date = date,
        donation = donation
    )
  }

  /**
   * Maps each row of the inclusive date range into a DonationEntity, newest date first.
   */
  override fun selectByDate(startDate: Long, endDate: Long): Query<DonationEntity> =
      selectDonationsInDateRange(startDate, endDate) { transactionId, date, donation ->
    DonationEntity(
        transactionId = transactionId,
        date = date,
        donation = donation
    )
  }

  /**
   * The lambda parameter is named transactionId_ so it does not shadow the argument passed in.
   */
  override fun selectByTransactionId(transactionId: Long): Query<DonationEntity> =
      selectByTransactionId(transactionId) { transactionId_, date, donation ->
    DonationEntity(
        transactionId = transactionId_,
        date = date,
        donation = donation
    )
  }

  /**
   * INSERT OR REPLACE overwrites any existing row that would conflict on a uniqueness constraint
   * instead of failing; a null transactionId is bound as SQL NULL.
   */
  override fun insert(
    transactionId: Long?,
    date: Long,
    donation: Donation,
  ) {
    driver.execute(-1985202955, """
        |INSERT OR REPLACE INTO DonationEntity (
        |    transactionId,
        |    date,
        |    donation
        |)
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindLong(1, transactionId)
          bindLong(2, date)
          bindString(3, database.donationEntityAdapter.donationAdapter.encode(donation))
        }
    // Every query reading DonationEntity has to be refreshed
    notifyQueries(-1985202955) { 
      database.donationQueries.transactionIdQueries + 
      database.donationQueries.dateRangeQueries + 
      database.donationQueries.dateQueries + 
      database.donationQueries.newestFirstQueries + 
      database.donationQueries.donationQueries }
  }

  /**
   * Deletes every row dated within the inclusive range startDate to endDate, the same bounds
   * DateRangeQuery reads, then notifies all donation queries.
   */
  override fun updateDate(startDate: Long, endDate: Long) {
    driver.execute(794211941, """
        |DELETE FROM DonationEntity
        |WHERE ( date >= ? AND date <= ? )
        """.trimMargin(), 2) {
          bindLong(1, startDate)
          bindLong(2, endDate)
        }
    notifyQueries(794211941) { 
      database.donationQueries.transactionIdQueries + 
      database.donationQueries.dateRangeQueries + 
      database.donationQueries.dateQueries + 
      database.donationQueries.newestFirstQueries + 
      database.donationQueries.donationQueries }
  }

  /**
   * Empties the whole table; the statement takes no parameters, hence the count of 0 and no
   * binder.
   */
  override fun clear() {
    driver.execute(-2036431126, """DELETE FROM DonationEntity""", 0)
    notifyQueries(-2036431126) { 
      database.donationQueries.transactionIdQueries + 
      database.donationQueries.dateRangeQueries + 
      database.donationQueries.dateQueries + 
      database.donationQueries.newestFirstQueries + 
      database.donationQueries.donationQueries }
  }
}
