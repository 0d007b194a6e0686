package com.galdatia.android.presentation.features.search

import Kc.o_2
import data.Database

/**
 * Subclassing fixes the type argument to Database as a named type.
 */
class SearchActivityDatabaseTypeRef : o_2<Database>()
