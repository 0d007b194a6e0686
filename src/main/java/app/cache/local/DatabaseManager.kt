/*
 * Deletes, or checks for, the app's galdatia-db database through the Context.
 */
package app.cache.local

import android.content.Context

class DatabaseManager(private val context: Context) {
  fun deleteDatabase() {
    context.deleteDatabase("galdatia-db")
  }

  fun hasDatabase(): Boolean = context.databaseList().contains("galdatia-db")

  companion object
}
