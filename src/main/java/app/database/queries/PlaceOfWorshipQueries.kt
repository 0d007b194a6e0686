/*
 * Writes and clears a single PlaceOfWorship value stored as encoded text. insert always binds id
 * 1, so repeated calls target the same key, and clear removes every row. After each statement the
 * queries list is notified, so registered Query listeners re-run.
 */
package app.database.queries

import app.cache.local.PlaceOfWorshipDao
import com.galdatia.android.domain.data.PlaceOfWorship
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class PlaceOfWorshipQueries(
    private val database: AppDatabaseImpl,
    private val driver: SqlDriver,
) : TransacterImpl(driver), PlaceOfWorshipDao {
    public override fun insert(placeOfWorship: PlaceOfWorship) {
        driver.execute(-1795239793, """
            |INSERT OR REPLACE INTO PlaceOfWorshipEntity (
            |  id,
            |  placeOfWorship
            |)
            |VALUES (1, ?)
            """.trimMargin(), 1) {
                // The value is turned into text by the database's place-of-worship adapter, so the
                // stored column is always in that adapter's format.
                bindString(1, database.placeOfWorshipEntityAdapter.placeOfWorshipAdapter.encode(placeOfWorship))
              }
        notifyQueries(-1795239793) { database.placeOfWorshipQueries.queries }
    }

    public override fun clear() {
        driver.execute(754449156, """DELETE FROM PlaceOfWorshipEntity""", 0)
        notifyQueries(754449156) { database.placeOfWorshipQueries.queries }
    }

    internal val queries: MutableList<Query<*>> = copyOnWriteList()
}
