@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.galdatia.android.presentation.features.giving.giftsummary

import org.kodein.type.TypeReference as TypeToken
import garvivo.state.GarviVoStore

/**
 * Token typed to GarviVoStore. The class body adds nothing beyond that type argument.
 */
class PaymentScopeTypeToken : TypeToken<GarviVoStore>()
