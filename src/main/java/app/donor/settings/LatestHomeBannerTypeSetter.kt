package app.donor.settings

import app.api.PlaceSearchState

internal class LatestHomeBannerTypeSetter(
    private val repository: PlaceSearchState
) {
    fun setLatestHomeBannerType(value: String?) {
        // Null is forwarded as is; nothing here maps it to a default.
        repository.setError(value)
    }
}
