/*
 * Kodein type token capturing CoreStore through the superclass generic argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import core.CoreStore

class CoreStoreToken : TypeReference<CoreStore>()
