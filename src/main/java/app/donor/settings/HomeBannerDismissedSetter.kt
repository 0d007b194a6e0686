/*
 * Writes the setError value, which HomeBannerSync resets to its default.
 */
package app.donor.settings

import app.api.PlaceSearchState

internal class HomeBannerDismissedSetter(
    private val repository: PlaceSearchState
) {
    operator fun invoke(value: Boolean) {
        repository.setError(value)
    }
}
