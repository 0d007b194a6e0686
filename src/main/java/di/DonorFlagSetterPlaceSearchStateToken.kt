/*
 * Captures PlaceSearchState as a runtime type for DonorFlagSetterProvider's container lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.api.PlaceSearchState
import org.kodein.type.TypeReference

class DonorFlagSetterPlaceSearchStateToken : TypeReference<PlaceSearchState>()
