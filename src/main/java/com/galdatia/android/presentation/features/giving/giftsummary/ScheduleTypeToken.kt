package com.galdatia.android.presentation.features.giving.giftsummary

import types.TypeToken
import app.interactor.PaymentInstrumentsInteractor

/**
 * Token typed to PaymentInstrumentsInteractor. The class body adds nothing beyond that argument.
 */
class ScheduleTypeToken : TypeToken<PaymentInstrumentsInteractor>()
