/*
 * A String type token: subclassing keeps the argument despite JVM generic erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference

class UdidTypeToken : TypeReference<String>()
