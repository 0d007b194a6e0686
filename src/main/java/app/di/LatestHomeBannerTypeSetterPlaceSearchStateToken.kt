/*
 * Kodein type token for PlaceSearchState, declared under the latest banner type setter's name.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import app.api.PlaceSearchState

class LatestHomeBannerTypeSetterPlaceSearchStateToken : TypeReference<PlaceSearchState>()
