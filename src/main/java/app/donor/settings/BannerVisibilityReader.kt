/*
 * Exposes the repository's isDirty() result as a no-argument call.
 */
package app.donor.settings

import app.api.PlaceSearchState

internal class BannerVisibilityReader(
    private val repository: PlaceSearchState
) {
    operator fun invoke(): Boolean = repository.isDirty()
}
