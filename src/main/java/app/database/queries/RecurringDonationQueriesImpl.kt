/*
 * Serves the recurring donation table through the shared SqlDriver as the RecurringDonationDao
 * implementation. getAll builds a Query that is registered in allQueries and maps each cursor row
 * by column position. The envelopes list is stored as the string the database's adapter encodes,
 * and it is decoded back on read. Each write runs one statement through the driver and then calls
 * notifyQueries, so registered queries are told the table changed.
 */
package app.database.queries

import com.galdatia.android.domain.data.RecurringDonationEnvelope
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import app.cache.local.RecurringDonationDao
import app.cache.local.RecurringDonationEntity

internal class RecurringDonationQueriesImpl(
  private val database: AppDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), RecurringDonationDao {
  /**
   * Queries created by getAll register here, and each write passes this list to notifyQueries so
   * that their listeners are told to re-run.
   */
  internal val allQueries: MutableList<Query<*>> = copyOnWriteList()

  internal val queries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position, so the mapper's argument order must match the table's column
   * order. Every column is force-unwrapped, so a NULL in any column throws NullPointerException
   * while that row is mapped.
   */
  public fun <T : Any> getAll(mapper: (
    id: String,
    profileId: String,
    doneeId: String,
    doneeName: String,
    envelopes: List<RecurringDonationEnvelope>,
    frequencyCode: Long,
    startDate: Long,
    nextRunDate: Long,
    lastRunDate: Long,
    walletId: Long,
  ) -> T): Query<T> = Query(56673131, allQueries, driver, "RecurringDonationEntity.sq", "getAll", """
  |SELECT * FROM RecurringDonationEntity
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      database.recurringDonationEntityAdapter.envelopesAdapter.decode(cursor.getString(4)!!),
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9)!!
    )
  }

  /**
   * This default mapper copies the ten columns into a RecurringDonationEntity in the same order.
   */
  public override fun getAll(): Query<RecurringDonationEntity> = getAll { id, profileId, doneeId,
      doneeName, envelopes, frequencyCode, startDate, nextRunDate, lastRunDate, walletId ->
    RecurringDonationEntity(
      id,
      profileId,
      doneeId,
      doneeName,
      envelopes,
      frequencyCode,
      startDate,
      nextRunDate,
      lastRunDate,
      walletId
    )
  }

  public override fun insert(
    id: String,
    profileId: String,
    doneeId: String,
    doneeName: String,
    envelopes: List<RecurringDonationEnvelope>,
    frequencyCode: Long,
    startDate: Long,
    nextRunDate: Long,
    lastRunDate: Long,
    walletId: Long,
  ) {
    // With INSERT OR REPLACE, a row that clashes with an existing one on a unique key replaces it
    // instead of raising an error. The final 10 is the count of bound parameters.
    driver.execute(1727613848, """
    |INSERT OR REPLACE INTO RecurringDonationEntity (
    |    id,
    |    profileId,
    |    doneeId,
    |    doneeName,
    |    envelopes,
    |    frequencyCode,
    |    startDate,
    |    nextRunDate,
    |    lastRunDate,
    |    walletId
    |) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 10) {
      bindString(1, id)
      bindString(2, profileId)
      bindString(3, doneeId)
      bindString(4, doneeName)
      // Bind indexes start at 1, while cursor indexes in getAll start at 0. So the encoded
      // envelopes bound at 5 here are read back from cursor column 4.
      bindString(5, database.recurringDonationEntityAdapter.envelopesAdapter.encode(envelopes))
      bindLong(6, frequencyCode)
      bindLong(7, startDate)
      bindLong(8, nextRunDate)
      bindLong(9, lastRunDate)
      bindLong(10, walletId)
    }
    // Notification runs only after the statement completes. It passes the lists held by the
    // queries object that database exposes.
    notifyQueries(1727613848) {database.recurringDonationQueries.allQueries + database.recurringDonationQueries.queries}
  }

  /**
   * Deleting an id that has no row changes nothing, but listeners are still notified.
   */
  public override fun deleteById(id: String) {
    driver.execute(1997119773, """DELETE FROM RecurringDonationEntity WHERE id = ?""", 1) {
      bindString(1, id)
    }
    notifyQueries(1997119773) {database.recurringDonationQueries.allQueries + database.recurringDonationQueries.queries}
  }

  public override fun deleteAll() {
    // The statement has zero parameters, so no binder block is passed.
    driver.execute(-212672778, """DELETE FROM RecurringDonationEntity""", 0)
    notifyQueries(-212672778) {database.recurringDonationQueries.allQueries + database.recurringDonationQueries.queries}
  }
}
