/*
 * Kodein type reference capturing SessionFlagSetter as a runtime type key.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.donor.settings.SessionFlagSetter
import org.kodein.type.TypeReference

class SessionFlagSetterToken : TypeReference<SessionFlagSetter>()
