/*
 * Keeps one DonorSettings value as a single row whose settings column holds adapter-encoded text.
 * upsert always writes id 1 and clear deletes every row. Both then notify the queries list, so any
 * Query built by selectFirst or selectAll re-runs for its listeners. selectFirst reads at most one
 * row and decodes the text back into DonorSettings.
 */
package app.database.queries

import app.cache.local.DonorSettingsEntity
import com.galdatia.android.domain.data.settings.DonorSettings
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class DonorSettingsQueries(
    private val database: AppDatabaseImpl,
    private val driver: SqlDriver,
) : TransacterImpl(driver), app.cache.local.DonorSettingsQueries {
    public override fun selectAll(): Query<DonorSettingsEntity> = selectFirst(::DonorSettingsEntity)

    /**
     * Column 0 is read as a Long and narrowed to Int. Both columns are force-unwrapped, so a NULL
     * in either one throws while mapping.
     */
    public fun <T : Any> selectFirst(mapper: (id: Int, donorSettings: DonorSettings) -> T):
            Query<T> = Query(1377532564, queries, driver, "DonorSettingsEntity.sq", "getFirst",
            "SELECT * FROM DonorSettingsEntity LIMIT 1") { cursor ->
        val id = cursor.getLong(0)!!.toInt()
        val donorSettings = cursor.getString(1)!!.let {
            // Decoding uses the same adapter that upsert uses for encoding, so the stored text is
            // always in that adapter's format.
            database.donorSettingsEntityAdapter.donorSettingsAdapter.decode(it)
        }
        mapper(
            id,
            donorSettings
        )
    }

    public override fun clear() {
        driver.execute(-775050509, """DELETE FROM DonorSettingsEntity""", 0)
        notifyQueries(-775050509) { database.donorSettingsQueries.queries }
    }

    public override fun upsert(donorSettings: DonorSettings) {
        driver.execute(1263051198, """
            |INSERT OR REPLACE INTO DonorSettingsEntity (
            |    id,
            |    donorSettings
            |)
            |VALUES (1, ?)
            """.trimMargin(), 1) {
                bindString(1, database.donorSettingsEntityAdapter.donorSettingsAdapter.encode(donorSettings))
              }
        notifyQueries(1263051198) { database.donorSettingsQueries.queries }
    }

    internal val queries: MutableList<Query<*>> = copyOnWriteList()
}
