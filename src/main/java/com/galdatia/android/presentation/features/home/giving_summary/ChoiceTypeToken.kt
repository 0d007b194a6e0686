@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.galdatia.android.presentation.features.home.giving_summary

import org.kodein.type.TypeReference
import app.interactor.GetIsAuthenticatedInteractor

/**
 * Fixes the TypeReference type argument to GetIsAuthenticatedInteractor and adds no members.
 */
class ChoiceTypeToken : TypeReference<GetIsAuthenticatedInteractor>()
