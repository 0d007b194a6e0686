/*
 * Returns the repository's nullable getQuery() value unchanged.
 */
package app.donor.settings

import app.api.PlaceSearchState

internal class DonorTokenReader(
    private val repository: PlaceSearchState
) {
    operator fun invoke(): String? = repository.getQuery()
}
