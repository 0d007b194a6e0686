/*
 * Kodein type token capturing CoreFormatter through the superclass generic argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import core.CoreFormatter

class CoreFormatterToken : TypeReference<CoreFormatter>()
