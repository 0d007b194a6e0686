/*
 * Subclasses TypeReference so its superType carries EditRecurringActivityViewModel, from which a
 * runtime type token can be built.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import com.galdatia.android.presentation.features.profile.recurring.edit.EditRecurringActivityViewModel
import org.kodein.type.TypeReference

class EditRecurringActivityViewModelToken2 : TypeReference<EditRecurringActivityViewModel>()
