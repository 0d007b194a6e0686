package com.galdatia.android.presentation.features.search

import Kc.o_2
import app.interactor.GetIsAuthenticatedInteractor

/**
 * Subclassing fixes the type argument to GetIsAuthenticatedInteractor as a named type.
 */
class SearchActivityAuthInteractorTypeRef : o_2<GetIsAuthenticatedInteractor>()
