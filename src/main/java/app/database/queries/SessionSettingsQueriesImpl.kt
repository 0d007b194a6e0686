/*
 * Keeps the session settings as a single encoded string row, as the SessionSettingsDao
 * implementation over the shared SqlDriver. getAll returns a Query registered in allQueries that
 * reads at most one row and decodes it through the database's sessionSettings adapter. insert and
 * clear write through the driver and then notify that list, so the query's listeners can re-run.
 */
package app.database.queries

import com.galdatia.android.domain.data.settings.SessionSettings
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import app.cache.local.SessionSettingsDao
import app.cache.local.SessionSettingsEntity

internal class SessionSettingsQueriesImpl(
  private val database: AppDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), SessionSettingsDao {
  internal val allQueries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The query is labelled getFirst and limited to one row, so it yields zero or one result. The id
   * arrives as a Long and is narrowed with toInt, which wraps any value outside the Int range.
   */
  public fun <T : Any> getAll(mapper: (id: Int, sessionSettings: SessionSettings) -> T):
      Query<T> = Query(-177237308, allQueries, driver, "SessionSettingsEntity.sq", "getFirst", """
  |SELECT * FROM SessionSettingsEntity LIMIT 1
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!.toInt(),
      database.sessionSettingsEntityAdapter.sessionSettingsAdapter.decode(cursor.getString(1)!!)
    )
  }

  public override fun getAll(): Query<SessionSettingsEntity> = getAll { id, sessionSettings ->
    SessionSettingsEntity(
      id,
      sessionSettings
    )
  }

  /**
   * The id is always the literal 1, so with INSERT OR REPLACE a later call replaces the earlier
   * row whenever id carries a unique constraint, instead of adding another row.
   */
  public override fun insert(sessionSettings: SessionSettings) {
    driver.execute(-1746799730, """
    |INSERT OR REPLACE INTO SessionSettingsEntity (
    |    id,
    |    sessionSettings
    |)
    |VALUES (1, ?)
    """.trimMargin(), 1) {
      bindString(1, database.sessionSettingsEntityAdapter.sessionSettingsAdapter.encode(sessionSettings))
    }
    notifyQueries(-1746799730) {database.sessionSettingsQueries.allQueries}
  }

  /**
   * This removes every row, so getAll yields no result until insert runs again.
   */
  public override fun clear() {
    driver.execute(112984259, """DELETE FROM SessionSettingsEntity""", 0)
    notifyQueries(112984259) {database.sessionSettingsQueries.allQueries}
  }
}
