/*
 * Kodein type token capturing CoreGateway through the superclass generic argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference
import core.CoreGateway

class CoreGatewayToken : TypeReference<CoreGateway>()
