@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference

/**
 * A separate class from BuildModelTypeToken, though both extend TypeReference<String>.
 */
class BuildModelBindingTypeToken : TypeReference<String>()
