/*
 * Kodein type reference capturing SessionFlagReader as a runtime type key.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.donor.settings.SessionFlagReader
import org.kodein.type.TypeReference

class SessionFlagReaderToken : TypeReference<SessionFlagReader>()
