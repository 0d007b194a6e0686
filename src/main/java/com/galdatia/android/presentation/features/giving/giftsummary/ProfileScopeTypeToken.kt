package com.galdatia.android.presentation.features.giving.giftsummary

import types.TypeToken
import app.auth.usecase.NewDonorCheckUseCase

/**
 * Token typed to NewDonorCheckUseCase. The class body adds nothing beyond that argument.
 */
class ProfileScopeTypeToken : TypeToken<NewDonorCheckUseCase>()
