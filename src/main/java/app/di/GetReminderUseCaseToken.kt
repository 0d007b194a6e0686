/*
 * Kodein type token capturing GetReminderUseCase through the superclass generic argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import app.reminder.usecase.GetReminderUseCase

class GetReminderUseCaseToken : TypeReference<GetReminderUseCase>()
