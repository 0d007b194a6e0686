package com.galdatia.android.presentation.features.giving.giftsummary

import types.TypeToken
import app.donation.usecase.SaveAbandonedDonationUseCase

/**
 * Token typed to SaveAbandonedDonationUseCase. The class body adds nothing beyond that argument.
 */
class FundScopeTypeToken : TypeToken<SaveAbandonedDonationUseCase>()
