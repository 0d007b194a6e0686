package com.galdatia.android.presentation.features.search

import Kc.o_2
import app.features.SecondaryFeatureToggle

/**
 * Subclassing fixes the type argument to SecondaryFeatureToggle as a named type.
 */
class SearchActivityFeatureToggleTypeRef : o_2<SecondaryFeatureToggle>()
