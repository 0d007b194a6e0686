/*
 * Stores payment instruments as 18-column rows behind PaymentInstrumentDao. getAll and count build
 * SQLDelight Query objects whose listeners register in queries and countQueries. insert, deleteAll
 * and clearPreferred each run a statement and then notify the union of queries, countQueries and
 * walletQueries, so every reactive result re-runs after any write. Booleans are kept as integers:
 * true is written as 1, and a value reads back as true only when it equals 1.
 */
package app.database.queries

import app.cache.local.PaymentInstrumentEntity
import app.cache.local.PaymentInstrumentDao
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class PaymentInstrumentQueries(
    private val database: AppDatabaseImpl,
    private val driver: SqlDriver,
) : TransacterImpl(driver), PaymentInstrumentDao {
    public override fun getAll(): Query<PaymentInstrumentEntity> = getAll(::PaymentInstrumentEntity)

    /**
     * Columns are read by position 0 to 17, so the mapper's parameter order must match the table's
     * column order. A NULL in any column throws. Preferred rows come first, and within each group
     * the newest come first: A (preferred, createdAt 100), B (300) and C (200) return as A, B, C.
     */
    public fun <T : Any> getAll(mapper: (
      id: String,
      cardholderName: String,
      walletId: Long,
      cardType: String,
      maskedNumber: String,
      isPreferred: Boolean,
      expirationYear: Long,
      expirationMonth: Long,
      createdAt: Long,
      type: String,
      last4: String,
      address1: String,
      address2: String,
      city: String,
      region: String,
      country: String,
      postalCode: String,
      lastUsedAt: Long,
    ) -> T): Query<T> = Query(20741225, queries, driver, "PaymentInstrumentEntity.sq", "getAll",
      "SELECT * FROM PaymentInstrumentEntity ORDER BY isPreferred DESC, createdAt DESC") { cursor ->
      mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!! == 1L,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getString(9)!!,
      cursor.getString(10)!!,
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getString(13)!!,
      cursor.getString(14)!!,
      cursor.getString(15)!!,
      cursor.getString(16)!!,
      cursor.getLong(17)!!
    )
  }

    public override fun insert(
    id: String,
    cardholderName: String,
    walletId: Long,
    cardType: String,
    maskedNumber: String,
    isPreferred: Boolean,
    expirationYear: Long,
    expirationMonth: Long,
    createdAt: Long,
    type: String,
    last4: String,
    address1: String,
    address2: String,
    city: String,
    region: String,
    country: String,
    postalCode: String,
    lastUsedAt: Long,
  ) {
    // If a row conflicts on a unique key, INSERT OR REPLACE replaces it instead of failing. Bind
    // indices 1 to 18 follow the column list, so adding a column means shifting every later index.
    driver.execute(-106246054, """
    |INSERT OR REPLACE INTO PaymentInstrumentEntity (
    |    id, cardholderName, walletId, cardType, maskedNumber, isPreferred, expirationYear, expirationMonth, createdAt, type, last4, address1, address2, city, region, country, postalCode, lastUsedAt
    |) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 18) {
          bindString(1, id)
          bindString(2, cardholderName)
          bindLong(3, walletId)
          bindString(4, cardType)
          bindString(5, maskedNumber)
          // Writing 1 or 0 here matches getAll's read, which compares the stored value against 1L.
          bindLong(6, if (isPreferred) 1L else 0L)
          bindLong(7, expirationYear)
          bindLong(8, expirationMonth)
          bindLong(9, createdAt)
          bindString(10, type)
          bindString(11, last4)
          bindString(12, address1)
          bindString(13, address2)
          bindString(14, city)
          bindString(15, region)
          bindString(16, country)
          bindString(17, postalCode)
          bindLong(18, lastUsedAt)
        }
    notifyQueries(-106246054) { database.paymentInstrumentQueries.queries + database.paymentInstrumentQueries.countQueries + database.paymentInstrumentQueries.walletQueries }
  }

    public override fun deleteAll() {
        driver.execute(-1213227720, """DELETE FROM PaymentInstrumentEntity""", 0)
        notifyQueries(-1213227720) { database.paymentInstrumentQueries.queries +
                database.paymentInstrumentQueries.countQueries + database.paymentInstrumentQueries.walletQueries }
    }

    // Clears the preferred flag on every stored instrument
    public override fun clearPreferred() {
        // The WHERE clause leaves rows that are already 0 untouched. All three listener lists are
        // still notified even when no row changed.
        driver.execute(2039001266, """UPDATE PaymentInstrumentEntity SET isPreferred = 0 WHERE isPreferred > 0""", 0)
        notifyQueries(2039001266) { database.paymentInstrumentQueries.queries +
                database.paymentInstrumentQueries.countQueries + database.paymentInstrumentQueries.walletQueries }
    }

    /**
     * COUNT always returns exactly one row, giving 0 for an empty table, so LIMIT 1 trims nothing
     * and the mapper always receives a value.
     */
    public override fun count(): Query<Long> = Query(176694470, countQueries, driver, "PaymentInstrumentEntity.sq",
            "hasAtLeastOneEntry", "SELECT COUNT(id) FROM PaymentInstrumentEntity LIMIT 1") { cursor ->
        cursor.getLong(0)!!
    }

    internal val queries: MutableList<Query<*>> = copyOnWriteList()

    internal val walletQueries: MutableList<Query<*>> = copyOnWriteList()

    internal val countQueries: MutableList<Query<*>> = copyOnWriteList()
}
