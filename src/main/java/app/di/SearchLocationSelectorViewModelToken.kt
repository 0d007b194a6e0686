/*
 * Subclasses TypeReference so its superType carries SearchLocationSelectorFragmentViewModel, from
 * which a runtime type token can be built.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import com.galdatia.android.presentation.features.search.location.SearchLocationSelectorFragmentViewModel
import org.kodein.type.TypeReference

class SearchLocationSelectorViewModelToken : TypeReference<SearchLocationSelectorFragmentViewModel>()
