/*
 * Captures PostFacebookLoginInteractor as a kodein type token; the suppressions lift compiler
 * visibility checks on TypeReference.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.galdatia.android.presentation.features.giving.giftsummary

import org.kodein.type.TypeReference
import app.interactor.PostFacebookLoginInteractor

class SessionScopeTypeToken : TypeReference<PostFacebookLoginInteractor>()
