/*
 * Stores developer settings as one encoded text column in DeveloperSettingsEntity and reads them
 * back. selectAll builds on selectFirst, which decodes each row through the
 * developerSettingsAdapter held by the database; upsert encodes with the same adapter and then
 * notifies the queries list so that live selectFirst results re-run.
 */
package app.database.queries

import app.cache.local.DeveloperSettingsEntity
import app.cache.local.DeveloperSettingsQueries
import com.galdatia.android.domain.data.settings.DeveloperSettings
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class DeveloperSettingsQueriesImpl(
  private val database: AppDatabaseImpl,
  private val driver: SqlDriver,
) : DeveloperSettingsQueries, TransacterImpl(driver) {
  /**
   * Queries from selectFirst register here; upsert notifies this list through
   * database.developerSettingsQueries.
   */
  val queries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Column 0 is read as the id and narrowed to Int, column 1 is decoded back into
   * DeveloperSettings; a null in either column makes the !! throw.
   */
  fun <T : Any> selectFirst(mapper: (id: Int, developerSettings: DeveloperSettings) -> T): Query<T> {
    return Query(
        496099064,
        queries,
        driver,
        "DeveloperSettingsEntity.sq",
        "getFirst",
        "SELECT * FROM DeveloperSettingsEntity LIMIT 1"
    ) { cursor ->
      mapper(
          cursor.getLong(0)!!.toInt(),
          database.developerSettingsEntityAdapter.developerSettingsAdapter.decode(cursor.getString(1)!!)
      )
    }
  }

  override fun selectAll(): Query<DeveloperSettingsEntity> {
    return selectFirst { id, developerSettings ->
      DeveloperSettingsEntity(
          id = id,
          developerSettings = developerSettings
      )
    }
  }

  override fun upsert(developerSettings: DeveloperSettings) {
    // The table holds a single row, always stored under id 1
    driver.execute(1485784282, """
        |INSERT OR REPLACE INTO DeveloperSettingsEntity (
        |    id,
        |    developerSettings
        |)
        |VALUES (1, ?)
        """.trimMargin(), 1) {
          bindString(1, database.developerSettingsEntityAdapter.developerSettingsAdapter.encode(developerSettings))
        }
    notifyQueries(1485784282) { database.developerSettingsQueries.queries }
  }
}
