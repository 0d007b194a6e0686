/*
 * Records one contribution, naming a donee, an amount and an envelope, and moves it through an
 * Android Parcel.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Contribution(
    val doneeId: String = "",
    val doneeName: String = "",
    val amount: Double = 0.0,
    val envelopeId: Long = 0,
    val envelopeName: String = ""
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Field order and types here must match createFromParcel exactly: strings, then the Double
     * amount and Long envelopeId, then envelopeName.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(doneeId)
        out.writeString(doneeName)
        out.writeDouble(amount)
        out.writeLong(envelopeId)
        out.writeString(envelopeName)
    }

    companion object CREATOR : Parcelable.Creator<Contribution> {
        /**
         * The !! reads hold because the writer only writes non-null Strings.
         */
        override fun createFromParcel(parcel: Parcel) = Contribution(
            doneeId = parcel.readString()!!,
            doneeName = parcel.readString()!!,
            amount = parcel.readDouble(),
            envelopeId = parcel.readLong(),
            envelopeName = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Contribution?> = arrayOfNulls(size)
    }
}
