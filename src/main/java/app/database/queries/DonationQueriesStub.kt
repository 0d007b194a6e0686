package app.database.queries

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import com.squareup.sqldelight.Transacter

/**
 * Implements Transacter with no statements of its own, over the shared driver.
 */
internal class DonationQueriesStub(
  private val database: AppDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), Transacter {
  private val allQueries: MutableList<Query<*>> = copyOnWriteList()

  private val queries: MutableList<Query<*>> = copyOnWriteList()
}
