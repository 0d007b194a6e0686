package com.galdatia.android.presentation.features.search

import org.kodein.type.TypeReference
import data.Database

/**
 * Subclassing fixes the type argument to Database as a named type.
 */
class SearchActivityDatabaseTypeRef : TypeReference<Database>()
