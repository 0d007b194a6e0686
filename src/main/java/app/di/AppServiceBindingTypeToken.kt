@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import r1.a_2

/**
 * Paired with AppServiceTypeToken for the r1.a_2.b(applicationContext) entry.
 */
class AppServiceBindingTypeToken : TypeReference<a_2>()
