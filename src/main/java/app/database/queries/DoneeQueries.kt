/*
 * Stores and reads donee rows in the DoneeEntity table through a SqlDriver. On write, the Donee
 * value is turned into a string column with the database's donee adapter, and on read it is turned
 * back. Each read method returns a Query tied to one of five listener lists. Each write method
 * runs its statement and then notifies all five lists, so any live result over the table runs
 * again. Boolean flags are stored as 1 or 0 and read back by comparing to 1.
 */
package app.database.queries

import app.cache.local.DoneeEntity
import com.galdatia.android.domain.data.Donee
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class DoneeQueries(
  private val database: AppDatabaseImpl,
  private val driver: SqlDriver,
) : app.cache.local.DoneeQueries,
    TransacterImpl(driver) {
  /**
   * Queries returned by selectAll are tied to this list, and each of the four write methods
   * notifies it together with the other four lists.
   */
  public val allQueries: MutableList<Query<*>> = copyOnWriteList()

  public val favoriteQueries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Holds the listeners of IsFavoriteQuery instances made by countFavorite.
   */
  public val favoriteCountQueries: MutableList<Query<*>> = copyOnWriteList()

  public val homeQueries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Holds the listeners of IsHomeQuery instances made by countHome.
   */
  public val homeCountQueries: MutableList<Query<*>> = copyOnWriteList()

  override fun insert(
    id: String,
    isFavorite: Boolean,
    isHome: Boolean,
    donee: Donee,
  ) {
    // INSERT OR REPLACE means a row that clashes on a unique key is overwritten instead of
    // failing. Calling insert again with the same key therefore updates the flags and the donee.
    driver.execute(-674686332,
        """
    |INSERT OR REPLACE INTO DoneeEntity (id, isFavorite, isHome, donee)
    |VALUES (?, ?, ?, ?)
    """.trimMargin(), 4) {
          bindString(1, id)
          bindLong(2, if (isFavorite) 1L else 0L)
          bindLong(3, if (isHome) 1L else 0L)
          // The three select methods decode column 3 with this same adapter, so encode and decode
          // must stay inverse or reads will fail or return a different Donee.
          bindString(4, database.doneeEntityAdapter.doneeAdapter.encode(donee))
        }
    // Every query reading DoneeEntity is refreshed after a write.
    notifyQueries(-674686332) {
      database.doneeQueries.homeCountQueries + database.doneeQueries.favoriteQueries +
          database.doneeQueries.allQueries + database.doneeQueries.homeQueries +
          database.doneeQueries.favoriteCountQueries
    }
  }

  override fun setHomeDonee(id: String) {
    // The UPDATE has no WHERE, so every row is rewritten: the matching id gets isHome 1 and all
    // others get 0. For rows a (home) and b, setHomeDonee("b") leaves a=0 and b=1. An id that
    // matches no row leaves every row at 0.
    driver.execute(-1957091763,
        """
    |UPDATE DoneeEntity
    |SET isHome =
    |CASE WHEN id = ? THEN 1 ELSE 0 END
    """.trimMargin(), 1) {
          bindString(1, id)
        }
    notifyQueries(-1957091763) {
      database.doneeQueries.homeCountQueries + database.doneeQueries.favoriteQueries +
          database.doneeQueries.allQueries + database.doneeQueries.homeQueries +
          database.doneeQueries.favoriteCountQueries
    }
  }

  override fun clearHomeDonee() {
    // Only rows currently flagged are touched, which gives the same end state as setting every row
    // to 0.
    driver.execute(-1110480968, """UPDATE DoneeEntity SET isHome = 0 WHERE isHome = 1""", 0)
    notifyQueries(-1110480968) {
      database.doneeQueries.homeCountQueries + database.doneeQueries.favoriteQueries +
          database.doneeQueries.allQueries + database.doneeQueries.homeQueries +
          database.doneeQueries.favoriteCountQueries
    }
  }

  override fun clear() {
    // Removes every row; after the notify, the select methods return no rows and both count
    // methods read 0.
    driver.execute(-1276951751, """DELETE FROM DoneeEntity""", 0)
    notifyQueries(-1276951751) {
      database.doneeQueries.homeCountQueries + database.doneeQueries.favoriteQueries +
          database.doneeQueries.allQueries + database.doneeQueries.homeQueries +
          database.doneeQueries.favoriteCountQueries
    }
  }

  /**
   * COUNT always yields exactly one row, so getLong(0)!! does not meet null here. The result is 0
   * when the id is missing or not a favorite. LIMIT 1 caps the rows returned, not the count.
   */
  override fun countFavorite(id: String): Query<Long> = IsFavoriteQuery(id) { cursor ->
    cursor.getLong(0)!!
  }

  override fun countHome(id: String): Query<Long> = IsHomeQuery(id) { cursor ->
    cursor.getLong(0)!!
  }

  override fun selectHomes(): Query<DoneeEntity> = selectHomeMapped(::DoneeEntity)

  /**
   * SELECT * is read by position: 0 id, 1 isFavorite, 2 isHome, 3 donee. Reordering the table's
   * columns breaks this mapping. Any stored flag other than 1 reads as false.
   */
  override fun selectAll(): Query<DoneeEntity> = Query(-1276951750, allQueries, driver, "DoneeEntity.sq",
      "getAll", "SELECT * FROM DoneeEntity") { cursor ->
    DoneeEntity(
      cursor.getString(0)!!,
      cursor.getLong(1)!! == 1L,
      cursor.getLong(2)!! == 1L,
      database.doneeEntityAdapter.doneeAdapter.decode(cursor.getString(3)!!)
    )
  }

  /**
   * The mapper lets a caller build any type from the four columns; selectFavorites passes the
   * DoneeEntity constructor.
   */
  public fun <T : Any> selectFavoriteMapped(mapper: (
    id: String,
    isFavorite: Boolean,
    isHome: Boolean,
    donee: Donee,
  ) -> T): Query<T> = Query(-1069077195, favoriteQueries, driver, "DoneeEntity.sq",
      "getFavorites", "SELECT * FROM DoneeEntity WHERE isFavorite = 1") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!! == 1L,
      cursor.getLong(2)!! == 1L,
      database.doneeEntityAdapter.doneeAdapter.decode(cursor.getString(3)!!)
    )
  }

  override fun selectFavorites(): Query<DoneeEntity> = selectFavoriteMapped(::DoneeEntity)

  public fun <T : Any> selectHomeMapped(mapper: (
    id: String,
    isFavorite: Boolean,
    isHome: Boolean,
    donee: Donee,
  ) -> T): Query<T> = Query(277765953, homeQueries, driver, "DoneeEntity.sq",
      "getHome", "SELECT * FROM DoneeEntity WHERE isHome = 1") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!! == 1L,
      cursor.getLong(2)!! == 1L,
      database.doneeEntityAdapter.doneeAdapter.decode(cursor.getString(3)!!)
    )
  }

  /**
   * As an inner class it reaches the outer driver. Passing favoriteCountQueries to Query ties it
   * to the list that every write notifies. doneeId is bound anew each time execute runs.
   */
  private inner class IsFavoriteQuery<out T : Any>(
    public val doneeId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(favoriteCountQueries, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1712120265,
        """SELECT COUNT(id) FROM DoneeEntity WHERE id = ? AND isFavorite = 1 LIMIT 1""", 1) {
          bindString(1, doneeId)
        }

    override fun toString(): String = "DoneeEntity.sq:isFavoriteDonee"
  }

  private inner class IsHomeQuery<out T : Any>(
    public val doneeId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(homeCountQueries, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1138554522,
        """SELECT COUNT(isHome) FROM DoneeEntity WHERE id = ? AND isHome == 1 LIMIT 1""", 1) {
          bindString(1, doneeId)
        }

    override fun toString(): String = "DoneeEntity.sq:isHomeDonee"
  }
}
