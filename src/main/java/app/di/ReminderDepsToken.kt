/*
 * Kodein type reference capturing ReminderDeps as a runtime type key.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.di.deps.ReminderDeps
import org.kodein.type.TypeReference

class ReminderDepsToken : TypeReference<ReminderDeps>()
