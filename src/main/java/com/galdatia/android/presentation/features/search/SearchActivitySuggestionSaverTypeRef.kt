package com.galdatia.android.presentation.features.search

import Kc.o_2
import donation.settings.actions.SuggestionSaver

/**
 * Subclassing fixes the type argument to SuggestionSaver as a named type.
 */
class SearchActivitySuggestionSaverTypeRef : o_2<SuggestionSaver>()
