/*
 * Holds a facilitator and a PlaceSearchState repository but defines no methods.
 */
package app.interactor

import app.api.PlaceSearchState

class DonorSettingsInteractor(
    private val interactorFacilitator: InteractorFacilitator,
    private val donorSettingsRepository: PlaceSearchState,
)
