/*
 * Hands back the TokenProvider's token result, unchanged, as the developer name.
 */
package app.developer

import app.api.TokenProvider
import app.model.GivingResult

class DeveloperRepositoryAccess(private val repository: TokenProvider) {

    fun getDeveloperName(): GivingResult<String> {
        return repository.getToken()
    }
}
