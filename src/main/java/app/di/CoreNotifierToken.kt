/*
 * Kodein type token capturing CoreNotifier through the superclass generic argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import core.CoreNotifier

class CoreNotifierToken : TypeReference<CoreNotifier>()
