/*
 * Writes the nullable value to setQuery, which HomeBannerSync also writes.
 */
package app.donor.settings

import app.api.PlaceSearchState

internal class LatestHomeBannerTypeSetter(
    private val repository: PlaceSearchState
) {
    operator fun invoke(value: String?) {
        repository.setQuery(value)
    }
}
