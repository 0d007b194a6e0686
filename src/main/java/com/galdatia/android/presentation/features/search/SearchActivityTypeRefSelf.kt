package com.galdatia.android.presentation.features.search

import Kc.o_2

/**
 * Subclassing fixes the type argument to SearchActivity as a named type.
 */
class SearchActivityTypeRefSelf : o_2<SearchActivity>()
