package com.galdatia.android.presentation.features.search

import Kc.o_2
import donation.settings.actions.LocationSuggestionGetter

/**
 * Subclasses o_2 with LocationSuggestionGetter and declares no members of its own.
 */
class SearchSourceTypeToken : o_2<LocationSuggestionGetter>()
