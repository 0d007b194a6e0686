package app.donor.settings

import app.api.PlaceSearchState

internal class DonorFlagSetter(
    private val repository: PlaceSearchState
) {
    operator fun invoke(value: Boolean) {
        // The value is forwarded unchanged to the stored POW yes/no dismissed state.
        repository.setFocused(value)
    }
}
