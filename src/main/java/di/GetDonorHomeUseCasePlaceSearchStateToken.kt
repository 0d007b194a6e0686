/*
 * Captures PlaceSearchState as the runtime type for GetDonorHomeUseCaseMultiton's fourth lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.api.PlaceSearchState
import org.kodein.type.TypeReference

class GetDonorHomeUseCasePlaceSearchStateToken : TypeReference<PlaceSearchState>()
