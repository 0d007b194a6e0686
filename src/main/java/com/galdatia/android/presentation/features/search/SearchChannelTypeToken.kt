package com.galdatia.android.presentation.features.search

import Kc.o_2
import app.features.PrimaryFeatureToggle

/**
 * Subclasses o_2 with PrimaryFeatureToggle and declares no members of its own.
 */
class SearchChannelTypeToken : o_2<PrimaryFeatureToggle>()
