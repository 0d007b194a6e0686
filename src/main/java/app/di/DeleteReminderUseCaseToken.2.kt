package app.di

import app.reminder.usecase.DeleteReminderUseCase
import org.kodein.type.TypeReference

/**
 * A named subclass, so DeleteReminderUseCase survives erasure as the superclass type argument.
 */
class DeleteReminderUseCaseToken : TypeReference<DeleteReminderUseCase>()
