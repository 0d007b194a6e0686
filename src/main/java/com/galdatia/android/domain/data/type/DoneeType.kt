/*
 * Classifies a donee as a church, a non-profit or unknown. fromValue matches exact lowercase text
 * only, so "Church" or "non_profit" give UNKNOWN. The Parcel form uses constant names instead:
 * NON_PROFIT is written as "NON_PROFIT" and read back with valueOf.
 */
package com.galdatia.android.domain.data.type

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class DoneeType : Parcelable {
    CHURCH,
    NON_PROFIT,
    UNKNOWN;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(name)
    }

    companion object {
        /**
         * The API's type text: "church" or "nonprofit"; anything else, or null, is UNKNOWN.
         */
        fun fromValue(value: String?): DoneeType = when (value) {
            "church" -> CHURCH
            "nonprofit" -> NON_PROFIT
            else -> UNKNOWN
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DoneeType> = object : Parcelable.Creator<DoneeType> {
            override fun createFromParcel(parcel: Parcel): DoneeType = valueOf(parcel.readString()!!)

            override fun newArray(i: Int): Array<DoneeType?> = arrayOfNulls(i)
        }
    }
}
