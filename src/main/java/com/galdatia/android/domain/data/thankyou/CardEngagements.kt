/*
 * Carries a card's engagement settings (sparkle color, optional progress, thank-you and cog-tier
 * sections, card order and gift number) and passes them between Android components as a
 * Parcelable. createFromStrings builds an instance from raw input, turning a hex color string into
 * an int and each order string into an EngagementCard. writeToParcel and CREATOR.createFromParcel
 * must handle the same fields in the same order, with each nullable field preceded by an int flag
 * that says whether it is present.
 */
package com.galdatia.android.domain.data.thankyou

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.galdatia.android.domain.data.type.EngagementCard

@Keep
data class CardEngagements(
    val sparkleColor: Int = 0,
    val cardProgress: CardProgress?,
    val cardThankYou: CardThankYou?,
    val cardCogTier: CardCogTier?,
    val cardOrder: List<EngagementCard>?,
    val giftNumber: Long?,
) : Parcelable {
    /**
     * A color of 0 means no sparkles: that is the default, the fallback for an unparseable string,
     * and also what a fully transparent black such as "00000000" parses to.
     */
    val hasSparkles: Boolean
        get() = sparkleColor != 0

    companion object {
        fun createFromStrings(
            sparkleColor: String?,
            cardProgress: CardProgress?,
            cardThankYou: CardThankYou?,
            cardCogTier: CardCogTier?,
            cardOrder: List<String>?,
            giftNumber: Long?
        ): CardEngagements {
            // The string is expected without a leading hash. A null input becomes "#null", which
            // fails to parse, so any bad or missing value ends up as 0.
            val sparkleColorFromString = try {
                // This can throw IllegalArgumentException if the color is incorrect
                Color.parseColor("#$sparkleColor")
            } catch (e: Exception) {
                0
            }
            // A null list stays null here rather than becoming empty, so callers can still tell
            // the two cases apart.
            val themeOrder = cardOrder?.map { EngagementCard.fromString(it) }
            return CardEngagements(
                sparkleColor = sparkleColorFromString,
                cardProgress = cardProgress,
                cardThankYou = cardThankYou,
                cardCogTier = cardCogTier,
                cardOrder = themeOrder,
                giftNumber = giftNumber
            )
        }

        @JvmField val CREATOR = object : Parcelable.Creator<CardEngagements> {
            override fun createFromParcel(parcel: Parcel): CardEngagements {
                val sparkleColor = parcel.readInt()
                // A flag of 0 means the field was null when written. Any other value means the
                // nested object follows directly after the flag.
                val cardProgress = if (parcel.readInt() == 0) null
                else CardProgress.CREATOR.createFromParcel(parcel)
                val cardThankYou = if (parcel.readInt() == 0) null
                else CardThankYou.CREATOR.createFromParcel(parcel)
                val cardCogTier = if (parcel.readInt() == 0) null
                else CardCogTier.CREATOR.createFromParcel(parcel)
                // For the list, the flag comes first, then the count, then that many
                // EngagementCard entries.
                val cardOrder = if (parcel.readInt() == 0) null
                else List(parcel.readInt()) {
                    EngagementCard.CREATOR.createFromParcel(parcel)
                }
                val giftNumber = if (parcel.readInt() == 0) null
                else parcel.readLong()
                return CardEngagements(
                    sparkleColor = sparkleColor,
                    cardProgress = cardProgress,
                    cardThankYou = cardThankYou,
                    cardCogTier = cardCogTier,
                    cardOrder = cardOrder,
                    giftNumber = giftNumber
                )
            }

            override fun newArray(size: Int): Array<CardEngagements?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only sparkleColor is written without a presence flag. For example, sparkles with only
     * giftNumber = 7 set writes: color, 0, 0, 0, 0, 1, 7L.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sparkleColor)
        if (cardProgress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cardProgress.writeToParcel(parcel, flags)
        }

        if (cardThankYou == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cardThankYou.writeToParcel(parcel, flags)
        }

        if (cardCogTier == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cardCogTier.writeToParcel(parcel, flags)
        }

        if (cardOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the items so the reader knows how many entries to
            // rebuild.
            parcel.writeInt(cardOrder.size)
            cardOrder.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (giftNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(giftNumber)
        }
    }
}
