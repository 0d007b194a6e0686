/*
 * Subclasses TypeReference so its superType carries SupportActivityViewModel for building a
 * runtime type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import com.galdatia.android.presentation.features.profile.support.SupportActivityViewModel
import org.kodein.type.TypeReference

class SupportActivityViewModelToken2 : TypeReference<SupportActivityViewModel>()
