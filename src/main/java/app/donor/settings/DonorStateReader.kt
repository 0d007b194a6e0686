/*
 * Exposes the repository's isSelectionEnabled() result as a no-argument call.
 */
package app.donor.settings

import app.api.PlaceSearchState

internal class DonorStateReader(
    private val repository: PlaceSearchState
) {
    operator fun invoke(): Boolean = repository.isSelectionEnabled()
}
