/*
 * Captures String as superType; VersionNameProvider pairs it with the tag.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference

internal class VersionNameProviderArg1Token : TypeReference<String>()
