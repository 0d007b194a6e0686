/*
 * Contract for a receiver that is handed a CardThankYou through setCardInfo.
 */
package app.thankyou

import com.galdatia.android.domain.data.thankyou.CardThankYou

interface CardInfoSetter {
    fun setCardInfo(cardInfo: CardThankYou)
}
