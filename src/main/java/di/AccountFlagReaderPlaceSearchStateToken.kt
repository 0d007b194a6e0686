/*
 * Captures PlaceSearchState as a runtime type for AccountFlagReaderProvider's container lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.api.PlaceSearchState
import org.kodein.type.TypeReference

class AccountFlagReaderPlaceSearchStateToken : TypeReference<PlaceSearchState>()
