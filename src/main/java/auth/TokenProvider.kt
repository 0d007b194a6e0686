/*
 * Supplies a suspending token fetch whose result is one of three states: disconnected, expired, or
 * a token carrying its access string.
 */
package auth

interface TokenProvider {

    suspend fun fetchToken(): TokenState

    sealed class TokenState {

        object Disconnected : TokenState()

        data class Token(val accessToken: String) : TokenState()

        object Expired : TokenState()
    }

}
