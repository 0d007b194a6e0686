/*
 * Subclasses TypeReference so its superType carries DeveloperToolsFragmentViewModel, from which a
 * runtime type token can be built.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import com.galdatia.android.presentation.features.developer.tools.DeveloperToolsFragmentViewModel
import org.kodein.type.TypeReference

class DeveloperToolsViewModelToken : TypeReference<DeveloperToolsFragmentViewModel>()
