@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.galdatia.android.presentation.features.search

import org.kodein.type.TypeReference
import app.features.PrimaryFeatureToggle

/**
 * Subclasses TypeReference with PrimaryFeatureToggle and declares no members of its own.
 */
class SearchChannelTypeToken : TypeReference<PrimaryFeatureToggle>()
