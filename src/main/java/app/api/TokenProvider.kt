/*
 * Supplies a token string wrapped in GivingResult through a non-suspending call.
 */
package app.api

import app.model.GivingResult

interface TokenProvider {
    fun getToken(): GivingResult<String>
}
