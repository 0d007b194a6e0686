package com.galdatia.android.presentation.features.search

import Kc.o_2
import app.navigation.Navigator

/**
 * Subclassing fixes the type argument to Navigator as a named type.
 */
class SearchActivityNavigatorTypeRef : o_2<Navigator>()
