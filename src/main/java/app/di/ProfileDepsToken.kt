/*
 * Kodein type reference capturing ProfileDeps as a runtime type key.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.di.deps.ProfileDeps
import org.kodein.type.TypeReference

class ProfileDepsToken : TypeReference<ProfileDeps>()
