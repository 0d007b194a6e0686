/*
 * Captures OnboardingFlags as a runtime type for SessionFlagReaderProvider's container lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package di

import app.api.OnboardingFlags
import org.kodein.type.TypeReference

class SessionFlagReaderOnboardingFlagsToken : TypeReference<OnboardingFlags>()
