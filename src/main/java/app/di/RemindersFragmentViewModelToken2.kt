/*
 * Subclasses TypeReference so its superType carries RemindersFragmentViewModel, from which a
 * runtime type token can be built.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import com.galdatia.android.presentation.features.profile.reminders.fragment.RemindersFragmentViewModel
import org.kodein.type.TypeReference

class RemindersFragmentViewModelToken2 : TypeReference<RemindersFragmentViewModel>()
