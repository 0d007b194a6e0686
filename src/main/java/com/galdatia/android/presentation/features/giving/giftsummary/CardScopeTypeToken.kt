package com.galdatia.android.presentation.features.giving.giftsummary

import types.TypeToken
import app.donation.usecase.GetDonationReceiptUseCase

/**
 * Token typed to GetDonationReceiptUseCase. The class body adds nothing beyond that argument.
 */
class CardScopeTypeToken : TypeToken<GetDonationReceiptUseCase>()
