package com.galdatia.android.presentation.features.giving.giftsummary

import types.TypeToken
import app.interactor.GetIsAuthenticatedInteractor

/**
 * Token typed to GetIsAuthenticatedInteractor. The class body adds nothing beyond that argument.
 */
class ActivityScopeTypeToken : TypeToken<GetIsAuthenticatedInteractor>()
