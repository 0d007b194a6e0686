/*
 * Captures LocationSuggestionGetter as a Kodein type token through the superclass generic
 * argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import donation.settings.actions.LocationSuggestionGetter

class LocationSuggestionGetterToken : TypeReference<LocationSuggestionGetter>()
