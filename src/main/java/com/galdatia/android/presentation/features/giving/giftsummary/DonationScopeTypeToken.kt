package com.galdatia.android.presentation.features.giving.giftsummary

import types.TypeToken
import app.auth.usecase.DebugOrFeatureGate

/**
 * Token typed to DebugOrFeatureGate. The class body adds nothing beyond that type argument.
 */
class DonationScopeTypeToken : TypeToken<DebugOrFeatureGate>()
