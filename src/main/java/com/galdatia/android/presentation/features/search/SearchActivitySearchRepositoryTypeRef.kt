package com.galdatia.android.presentation.features.search

import Kc.o_2
import app.search.SearchRepository

/**
 * Subclassing fixes the type argument to SearchRepository as a named type.
 */
class SearchActivitySearchRepositoryTypeRef : o_2<SearchRepository>()
