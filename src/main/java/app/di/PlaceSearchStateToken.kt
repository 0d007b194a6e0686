/*
 * Kodein type token capturing PlaceSearchState through the superclass generic argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import app.api.PlaceSearchState

class PlaceSearchStateToken : TypeReference<PlaceSearchState>()
