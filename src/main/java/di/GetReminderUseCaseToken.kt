/*
 * Pins TypeReference to GetReminderUseCase so superType reports that type at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import org.kodein.type.TypeReference
import app.reminder.usecase.GetReminderUseCase

class GetReminderUseCaseToken : TypeReference<GetReminderUseCase>()
