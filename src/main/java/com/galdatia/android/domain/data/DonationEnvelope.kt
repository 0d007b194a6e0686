/*
 * Carries a donation envelope's id, name and amount between Android components by flattening them
 * into a Parcel and rebuilding them through CREATOR. writeToParcel and createFromParcel must use
 * the same field order: id, name, amount.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DonationEnvelope(
    val id: Long = 0L,
    val name: String = "",
    val amount: Double = 0.0
):Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeDouble(amount)
    }

    companion object{
        @JvmField
        val CREATOR : Parcelable.Creator<DonationEnvelope> = object: Parcelable.Creator<DonationEnvelope> {
            override fun createFromParcel(parcel: Parcel): DonationEnvelope {
                // Reads the fields in the order writeToParcel wrote them; a null name throws here
                // rather than falling back to the empty default.
                return DonationEnvelope(parcel.readLong(), parcel.readString()!!, parcel.readDouble())
            }

            override fun newArray(i: Int): Array<DonationEnvelope?> {
                return  arrayOfNulls(i)
            }
        }
    }
}
