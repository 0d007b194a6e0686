/*
 * Captures GetAutocompleteResultsInteractor as superType, keeping its full type past JVM erasure
 * for Kodein lookups.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.interactor.GetAutocompleteResultsInteractor
import org.kodein.type.TypeReference

internal class GetAutocompleteResultsInteractorTypeToken : TypeReference<GetAutocompleteResultsInteractor>()
