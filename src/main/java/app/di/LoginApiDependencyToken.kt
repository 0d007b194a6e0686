/*
 * Kodein type reference capturing LoginApi as a runtime type key.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.LoginApi
import org.kodein.type.TypeReference

class LoginApiDependencyToken : TypeReference<LoginApi>()
