/*
 * Names the actions a primary button can carry; UNKNOWN stands for any server value outside the
 * list. A value is parcelled as its name and read back by that name.
 */
package com.galdatia.android.domain.data.type

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class PrimaryButtonAction : Parcelable {
    NEXT,
    GIVE_AGAIN,
    REMINDER,
    YOUR_GIVING,
    UNKNOWN;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        /**
         * The server sends the constant name in lower case; null or an unknown value gives UNKNOWN.
         */
        fun fromValue(value: String?): PrimaryButtonAction = entries.find { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN

        @JvmField
        val CREATOR: Parcelable.Creator<PrimaryButtonAction> = object : Parcelable.Creator<PrimaryButtonAction> {
            // Exact, case-sensitive lookup: a null or unmatched name throws here, where fromValue
            // would give UNKNOWN.
            override fun createFromParcel(parcel: Parcel): PrimaryButtonAction = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<PrimaryButtonAction?> = arrayOfNulls(size)
        }
    }
}
