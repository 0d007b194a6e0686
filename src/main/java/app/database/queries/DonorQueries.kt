/*
 * Writes and reads donor rows in the DonorEntity table through a SqlDriver. insert and clear run
 * their statement and then notify both listener lists, so results from get and getCount run again
 * after each change. get reads at most one row, while getCount reports how many rows have a
 * non-null id.
 */
package app.database.queries

import app.cache.local.DonorEntity
import app.cache.local.DonorDao
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class DonorQueries(
  private val database: AppDatabaseImpl,
  private val driver: SqlDriver,
) : DonorDao,
    TransacterImpl(driver) {
  /**
   * Queries from get and selectMapped are tied to this list.
   */
  public val donorQueries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Queries from getCount are tied to this list.
   */
  public val countQueries: MutableList<Query<*>> = copyOnWriteList()

  override fun insert(
    id: String,
    name: String,
    email: String,
    phone: String?,
    phoneCountry: String?,
    streetAddress: String?,
    city: String?,
    state: String?,
    zip: String?,
    addressCountry: String?,
    imageUrl: String?,
    initials: String?,
  ) {
    // A row that clashes on a unique key is replaced. The twelve values are bound in column order,
    // and nullable arguments that are null are stored as NULL.
    driver.execute(754776737,
        """
    |INSERT OR REPLACE INTO DonorEntity (id, name, email, phone, phoneCountry, streetAddress, city, state, zip, addressCountry, imageUrl, initials)
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 12) {
          bindString(1, id)
          bindString(2, name)
          bindString(3, email)
          bindString(4, phone)
          bindString(5, phoneCountry)
          bindString(6, streetAddress)
          bindString(7, city)
          bindString(8, state)
          bindString(9, zip)
          bindString(10, addressCountry)
          bindString(11, imageUrl)
          bindString(12, initials)
        }
    // Every query reading DonorEntity is refreshed after a write.
    notifyQueries(754776737) {
      database.donorQueries.donorQueries + database.donorQueries.countQueries
    }
  }

  override fun get(): Query<DonorEntity> = selectMapped(::DonorEntity)

  override fun clear() {
    driver.execute(1324233622, """DELETE FROM DonorEntity""", 0)
    notifyQueries(1324233622) {
      database.donorQueries.donorQueries + database.donorQueries.countQueries
    }
  }

  /**
   * Only columns 0 to 2 are read with !!, so a NULL id, name or email throws, while the other nine
   * pass through as null. With LIMIT 1 and no ORDER BY, which row comes back when several exist is
   * not fixed by the query.
   */
  public fun <T : Any> selectMapped(mapper: (
    id: String,
    name: String,
    email: String,
    phone: String?,
    phoneCountry: String?,
    streetAddress: String?,
    city: String?,
    state: String?,
    zip: String?,
    addressCountry: String?,
    imageUrl: String?,
    initials: String?,
  ) -> T): Query<T> = Query(1319815903, donorQueries, driver, "DonorEntity.sq",
      "get", "SELECT * FROM DonorEntity LIMIT 1") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
      cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11)
    )
  }

  /**
   * COUNT returns one row even on an empty table, giving 0, so the !! does not meet null.
   */
  override fun getCount(): Query<Long> = Query(2129693040, countQueries, driver, "DonorEntity.sq", "getCount", "SELECT COUNT(id) FROM DonorEntity") { cursor ->
    cursor.getLong(0)!!
  }
}
