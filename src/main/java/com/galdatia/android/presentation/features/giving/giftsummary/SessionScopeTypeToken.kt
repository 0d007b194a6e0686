package com.galdatia.android.presentation.features.giving.giftsummary

import types.TypeToken
import app.interactor.PostFacebookLoginInteractor

/**
 * Token typed to PostFacebookLoginInteractor. The class body adds nothing beyond that argument.
 */
class SessionScopeTypeToken : TypeToken<PostFacebookLoginInteractor>()
