/*
 * Captures CountryApi as superType for VersionedProvider's second dependency lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.api.CountryApi
import org.kodein.type.TypeReference

internal class VersionedProviderArg2Token : TypeReference<CountryApi>()
