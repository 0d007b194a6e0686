/*
 * Holds a donation's memo text and its reply, parceled as two strings that createFromParcel reads
 * back in the same memo-then-reply order.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DonationMemo(
    val memo: String = "",
    val reply: String = ""
):Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(memo)
        out.writeString(reply)
    }

    companion object{
        @JvmField
        val CREATOR : Parcelable.Creator<DonationMemo> = object: Parcelable.Creator<DonationMemo> {
            override fun createFromParcel(parcel: Parcel): DonationMemo {
                // Both reads must return non-null strings; a null throws here instead of using the
                // empty defaults.
                return DonationMemo(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(i: Int): Array<DonationMemo?> {
                return  arrayOfNulls(i)
            }
        }
    }
}
