@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.galdatia.android.presentation.features.search

import org.kodein.type.TypeReference
import donation.settings.actions.LocationSuggestionGetter

/**
 * Subclasses TypeReference with LocationSuggestionGetter and declares no members of its own.
 */
class SearchSourceTypeToken : TypeReference<LocationSuggestionGetter>()
