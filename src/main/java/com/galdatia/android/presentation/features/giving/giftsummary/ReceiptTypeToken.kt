/*
 * A type token whose captured generic argument is GetDoneeInteractor; the suppressions lift
 * visibility checks.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.galdatia.android.presentation.features.giving.giftsummary

import org.kodein.type.TypeReference
import app.interactor.GetDoneeInteractor

class ReceiptTypeToken : TypeReference<GetDoneeInteractor>()
