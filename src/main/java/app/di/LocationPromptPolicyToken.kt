/*
 * Kodein type reference capturing LocationPromptPolicy as a runtime type key for lookups.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.donor.location.LocationPromptPolicy
import org.kodein.type.TypeReference

class LocationPromptPolicyToken : TypeReference<LocationPromptPolicy>()
