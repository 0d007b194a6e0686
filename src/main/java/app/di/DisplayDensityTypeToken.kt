/*
 * The subclass stores String in its generic supertype for runtime reflection.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference

class DisplayDensityTypeToken : TypeReference<String>()
