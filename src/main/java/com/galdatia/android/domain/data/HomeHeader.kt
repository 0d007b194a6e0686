/*
 * Holds four header strings and parcels them in title, subtitle, background, icon order, which
 * createFromParcel must read back in that same order.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HomeHeader(
        val title: String = "",
        val subtitle: String = "",
        val background: String = "",
        val icon: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(background)
        out.writeString(icon)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeHeader> {
            override fun createFromParcel(parcel: Parcel): HomeHeader {
                // Each !! relies on the writer having stored a non-null string; a null at any of
                // these positions throws a NullPointerException here.
                val title = parcel.readString()!!
                val subtitle = parcel.readString()!!
                val background = parcel.readString()!!
                val icon = parcel.readString()!!
                return HomeHeader(title, subtitle, background, icon)
            }

            override fun newArray(size: Int): Array<HomeHeader?> = arrayOfNulls(size)
        }
    }
}
