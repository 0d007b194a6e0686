/*
 * Kodein type token capturing CoreMapper through the superclass generic argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import core.CoreMapper

class CoreMapperToken : TypeReference<CoreMapper>()
