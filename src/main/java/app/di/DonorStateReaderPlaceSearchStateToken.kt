/*
 * Kodein type token for PlaceSearchState, declared under the state reader's name.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import app.api.PlaceSearchState

class DonorStateReaderPlaceSearchStateToken : TypeReference<PlaceSearchState>()
