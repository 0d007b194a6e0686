/*
 * Captures GetIsAuthenticatedInteractor as a Kodein TypeReference subclass, so its generic type
 * argument is readable at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.galdatia.android.presentation.features.search

import org.kodein.type.TypeReference
import app.interactor.GetIsAuthenticatedInteractor

class SearchActivityAuthInteractorTypeRef : TypeReference<GetIsAuthenticatedInteractor>()
