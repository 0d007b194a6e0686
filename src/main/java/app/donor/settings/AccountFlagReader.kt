package app.donor.settings

import app.api.PlaceSearchState

internal class AccountFlagReader(
    private val repository: PlaceSearchState
) {
    /**
     * Reports the repository's search-enabled state directly, with no caching.
     */
    fun isAccountFlagSet(): Boolean = repository.isSearchEnabled()
}
