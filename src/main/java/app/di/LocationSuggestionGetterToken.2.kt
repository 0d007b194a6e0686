package app.di

import donation.settings.actions.LocationSuggestionGetter
import org.kodein.type.TypeReference

/**
 * Captures LocationSuggestionGetter as a runtime Type for Kodein lookups.
 */
class LocationSuggestionGetterToken : TypeReference<LocationSuggestionGetter>()
