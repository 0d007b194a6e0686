@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import r1.a_2

/**
 * The subclass keeps r1.a_2 as its superclass type argument at runtime.
 */
class AppServiceTypeToken : TypeReference<a_2>()
