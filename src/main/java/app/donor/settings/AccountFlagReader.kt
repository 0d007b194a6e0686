package app.donor.settings

import app.api.PlaceSearchState

internal class AccountFlagReader(
    private val repository: PlaceSearchState
) {
    /**
     * Reports the stored POW yes/no dismissed state directly, with no caching.
     */
    operator fun invoke(): Boolean = repository.isFocused()
}
