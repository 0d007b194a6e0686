package app.donor.settings

import app.api.PlaceSearchState

internal class DonorFlagSetter(
    private val repository: PlaceSearchState
) {
    fun setDonorFlag(value: Boolean) {
        // The value is forwarded unchanged to the repository's expanded state.
        repository.setExpanded(value)
    }
}
