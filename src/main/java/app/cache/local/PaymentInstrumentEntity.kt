/*
 * Holds one payment instrument row, as read by getAll. insertPaymentInstrumentEntity copies each
 * field into PaymentInstrumentDao.insert under the same name.
 */
package app.cache.local

public data class PaymentInstrumentEntity(
  public val id: String,
  public val cardholderName: String,
  public val walletId: Long,
  public val cardType: String,
  public val maskedNumber: String,
  public val isPreferred: Boolean,
  public val expirationYear: Long,
  public val expirationMonth: Long,
  public val createdAt: Long,
  public val type: String,
  public val last4: String,
  public val address1: String,
  public val address2: String,
  public val city: String,
  public val region: String,
  public val country: String,
  public val postalCode: String,
  public val lastUsedAt: Long
) {
  /**
   * trimMargin removes everything up to and including each line's leading '|', so the result is a
   * bracketed block with one "name: value" line for each of the eighteen fields.
   */
  public override fun toString(): String = """
  |PaymentInstrumentEntity [
  |  id: $id
  |  cardholderName: $cardholderName
  |  walletId: $walletId
  |  cardType: $cardType
  |  maskedNumber: $maskedNumber
  |  isPreferred: $isPreferred
  |  expirationYear: $expirationYear
  |  expirationMonth: $expirationMonth
  |  createdAt: $createdAt
  |  type: $type
  |  last4: $last4
  |  address1: $address1
  |  address2: $address2
  |  city: $city
  |  region: $region
  |  country: $country
  |  postalCode: $postalCode
  |  lastUsedAt: $lastUsedAt
  |]
  """.trimMargin()
}
