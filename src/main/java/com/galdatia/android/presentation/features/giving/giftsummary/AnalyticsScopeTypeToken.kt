package com.galdatia.android.presentation.features.giving.giftsummary

import types.TypeToken
import app.navigation.Navigator

/**
 * Token typed to Navigator. The class body adds nothing beyond that type argument.
 */
class AnalyticsScopeTypeToken : TypeToken<Navigator>()
