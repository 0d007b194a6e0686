@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.galdatia.android.presentation.features.home.giving_summary

import org.kodein.type.TypeReference
import app.interactor.PostSendHistoryExportEmailInteractor

/**
 * Fixes the TypeReference type argument to PostSendHistoryExportEmailInteractor and adds no members.
 */
class SurveyTypeToken : TypeReference<PostSendHistoryExportEmailInteractor>()
