/*
 * Captures String as superType; VersionedProvider looks it up by tag.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference

internal class VersionedProviderArg1Token : TypeReference<String>()
