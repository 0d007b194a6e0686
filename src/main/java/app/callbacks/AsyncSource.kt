/*
 * Defines a source whose data can be loaded and refreshed asynchronously.
 */
package app.callbacks

import app.model.GivingResult

interface AsyncSource {
    suspend fun load(): GivingResult<Any>
    suspend fun refresh(): GivingResult<Any>
}
