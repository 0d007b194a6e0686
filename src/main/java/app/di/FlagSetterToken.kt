/*
 * Kodein type token capturing FlagSetter through the superclass generic argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import donation.settings.actions.FlagSetter

class FlagSetterToken : TypeReference<FlagSetter>()
