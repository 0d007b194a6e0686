/*
 * Sets up a transacter over the shared driver with its own empty listener list, and exposes no
 * query or statement methods.
 */
package app.database.queries

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class ExtraQueries(
    private val database: AppDatabaseImpl,
    private val driver: SqlDriver,
) : TransacterImpl(driver), Transacter {

  private val queries: MutableList<Query<*>> = copyOnWriteList()


}
