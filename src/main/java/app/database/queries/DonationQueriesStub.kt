package app.database.queries

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import fa.f_2

/**
 * Implements f_2 with no statements of its own, over the shared driver.
 */
private class DonationQueriesStub(
  private val database: AppDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), f_2 {
  private val allQueries: MutableList<Query<*>> = copyOnWriteList<Query<*>>()

  private val queries: MutableList<Query<*>> = copyOnWriteList<Query<*>>()
}
