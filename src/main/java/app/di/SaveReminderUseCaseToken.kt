/*
 * Captures SaveReminderUseCase as a Kodein type token through the superclass generic argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import app.reminder.usecase.SaveReminderUseCase

class SaveReminderUseCaseToken : TypeReference<SaveReminderUseCase>()
