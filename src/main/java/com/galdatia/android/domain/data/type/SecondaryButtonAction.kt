/*
 * Names the actions of a secondary button, UNKNOWN covering server values that match none of the
 * others. Parcelling writes the constant's name; reading looks it up again.
 */
package com.galdatia.android.domain.data.type

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class SecondaryButtonAction : Parcelable {
    LEARN_MORE,
    RECEIPT,
    SHARE,
    UNKNOWN;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        /**
         * The server sends the constant name in lower case; null or an unknown value gives UNKNOWN.
         */
        fun fromValue(value: String?): SecondaryButtonAction = entries.find { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN

        @JvmField
        val CREATOR: Parcelable.Creator<SecondaryButtonAction> = object : Parcelable.Creator<SecondaryButtonAction> {
            // readString must give back an exact constant name: valueOf throws on a null or
            // unmatched string rather than falling back to UNKNOWN.
            override fun createFromParcel(parcel: Parcel): SecondaryButtonAction = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<SecondaryButtonAction?> = arrayOfNulls(size)
        }
    }
}
