package com.galdatia.android.presentation.features.giving.giftsummary

import types.TypeToken
import app.donation.usecase.GetAbandonedDonationUseCase

/**
 * Token typed to GetAbandonedDonationUseCase. The class body adds nothing beyond that argument.
 */
class ChurchScopeTypeToken : TypeToken<GetAbandonedDonationUseCase>()
