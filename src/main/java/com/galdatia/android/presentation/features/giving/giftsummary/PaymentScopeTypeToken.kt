@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.galdatia.android.presentation.features.giving.giftsummary

import org.kodein.type.TypeReference
import garvivo.state.GarviVoStore

/**
 * Token typed to GarviVoStore. The class body adds nothing beyond that type argument.
 */
class PaymentScopeTypeToken : TypeReference<GarviVoStore>()
