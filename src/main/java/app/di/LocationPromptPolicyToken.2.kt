package app.di

import app.donor.location.LocationPromptPolicy
import org.kodein.type.TypeReference

/**
 * The generic superclass keeps LocationPromptPolicy past erasure, so superType can read it.
 */
internal class LocationPromptPolicyToken : TypeReference<LocationPromptPolicy>()
