/*
 * Lists the engagement card kinds, with UNKNOWN catching any server value that matches no
 * constant. Across a Parcel each value travels as its constant name.
 */
package com.galdatia.android.domain.data.type

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class EngagementCard : Parcelable {
    CARD_THANK_YOU,
    CARD_PROGRESS,
    CARD_COG_TIER,
    UNKNOWN;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        /**
         * The server sends the constant name in lower case; null or an unknown value gives UNKNOWN.
         */
        fun fromString(value: String?): EngagementCard = entries.find { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN

        @JvmField
        val CREATOR: Parcelable.Creator<EngagementCard> = object : Parcelable.Creator<EngagementCard> {
            // Matches the written name exactly with valueOf, unlike fromString; a null or unlisted
            // string throws instead of giving UNKNOWN.
            override fun createFromParcel(parcel: Parcel): EngagementCard = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<EngagementCard?> = arrayOfNulls(size)
        }
    }
}
