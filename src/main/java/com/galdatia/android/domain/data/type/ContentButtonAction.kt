/*
 * An enum with only UNKNOWN, so fromValue gives UNKNOWN for any input. It still travels in a
 * Parcel by name: writeToParcel writes "UNKNOWN" and CREATOR restores it with valueOf.
 */
package com.galdatia.android.domain.data.type

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class ContentButtonAction : Parcelable {
    UNKNOWN;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        /**
         * The server sends the constant name in lower case; null or an unknown value gives UNKNOWN.
         */
        fun fromValue(value: String?): ContentButtonAction = entries.find { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN

        @JvmField
        val CREATOR: Parcelable.Creator<ContentButtonAction> = object : Parcelable.Creator<ContentButtonAction> {
            override fun createFromParcel(parcel: Parcel): ContentButtonAction = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<ContentButtonAction?> = arrayOfNulls(size)
        }
    }
}
