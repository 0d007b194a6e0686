/*
 * Captures SearchActivity itself as a Kodein TypeReference, keeping its type readable at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.galdatia.android.presentation.features.search

import org.kodein.type.TypeReference

class SearchActivityTypeRefSelf : TypeReference<SearchActivity>()
