/*
 * Persists the app settings as a single row whose id is fixed at 1. The AppSettings object is
 * encoded to a string through the adapter on database.appSettingsEntityAdapter and decoded the
 * same way on read. Insert notifies the selectFirst listener list, so getAll observers re-run.
 */
package app.database.queries

import app.cache.local.AppSettingsDao
import app.cache.local.AppSettingsEntity
import com.galdatia.android.domain.data.settings.AppSettings
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class AppSettingsQueries(
    private val database: AppDatabaseImpl,
    private val driver: SqlDriver
) : TransacterImpl(driver), AppSettingsDao {

    internal val selectFirst: MutableList<Query<*>> = copyOnWriteList()

    override fun insert(appSettings: AppSettings) {
        // The id is the literal 1, so with INSERT OR REPLACE each call overwrites the previous
        // settings rather than adding a row.
        driver.execute(
            identifier = -1_052_190_365,
            sql = """
            |INSERT OR REPLACE INTO AppSettingsEntity (
            |    id,
            |    appSettings
            |)
            |VALUES (1, ?)
            """.trimMargin(),
            parameters = 1
        ) {
            bindString(1, database.appSettingsEntityAdapter.appSettingsAdapter.encode(appSettings))
        }
        // Re-run the queries that read from this table
        notifyQueries(-1_052_190_365) { database.appSettingsQueries.selectFirst }
    }

    /**
     * Reads at most one row because of LIMIT 1; an empty table yields no result.
     */
    override fun getAll(): Query<AppSettingsEntity> = selectFirst(::AppSettingsEntity)

    fun <T : Any> selectFirst(mapper: (
        id: Int,
        appSettings: AppSettings
    ) -> T
    ): Query<T> = Query(
        -2_132_778_353,
        selectFirst,
        driver,
        "AppSettingsEntity.sq",
        "getFirst",
        "SELECT * FROM AppSettingsEntity LIMIT 1"
    ) { cursor ->
        mapper(
            cursor.getLong(0)!!.toInt(),
            database.appSettingsEntityAdapter.appSettingsAdapter.decode(cursor.getString(1)!!)
        )
    }
}
