/*
 * Kodein type token for OnboardingFlags, declared under the session settings clearer's name.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import app.api.OnboardingFlags

class SessionSettingsClearerOnboardingFlagsToken : TypeReference<OnboardingFlags>()
