package com.galdatia.android.presentation.features.search

import org.kodein.type.TypeReference
import app.search.SearchRepository

/**
 * Subclassing fixes the type argument to SearchRepository as a named type.
 */
class SearchActivitySearchRepositoryTypeRef : TypeReference<SearchRepository>()
