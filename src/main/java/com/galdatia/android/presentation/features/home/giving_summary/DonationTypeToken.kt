@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.galdatia.android.presentation.features.home.giving_summary

import org.kodein.type.TypeReference
import app.usecase.screen.GetEngagementHomeUseCase

/**
 * Fixes the TypeReference type argument to GetEngagementHomeUseCase and adds no members.
 */
class DonationTypeToken : TypeReference<GetEngagementHomeUseCase>()
