/*
 * Wraps a PlaceSearchState passed in through the constructor and declares no members.
 */
package donation.settings.actions

import app.api.PlaceSearchState

class DonorSettingsHolder(private val donorSettings: PlaceSearchState)
