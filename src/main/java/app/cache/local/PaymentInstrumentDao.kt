/*
 * Declares the payment instrument table's queries. Because it extends Transacter, callers can
 * group deleteAll and insert in one transaction, as replacePaymentInstruments does.
 */
package app.cache.local

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface PaymentInstrumentDao : Transacter {
  fun getAll(): Query<PaymentInstrumentEntity>

  /**
   * hasPaymentInstruments reads this with executeAsOne.
   */
  fun count(): Query<Long>

  fun deleteAll()

  fun insert(
    id: String,
    cardholderName: String,
    walletId: Long,
    cardType: String,
    maskedNumber: String,
    isPreferred: Boolean,
    expirationYear: Long,
    expirationMonth: Long,
    createdAt: Long,
    type: String,
    last4: String,
    address1: String,
    address2: String,
    city: String,
    region: String,
    country: String,
    postalCode: String,
    lastUsedAt: Long
  )

  fun clearPreferred()
}
