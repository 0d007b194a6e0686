/*
 * Carries a cause id and an amount between Android components as a Parcelable. writeToParcel
 * writes causeId as a long and then amount as a double, and CREATOR rebuilds an instance by
 * reading them back in that same order.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import androidx.annotation.Keep

@Keep
data class OfferingIdToAmount(
    val causeId: Long = 0L,
    val amount: Double = 0.0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Creator<OfferingIdToAmount> = object : Creator<OfferingIdToAmount> {
            override fun createFromParcel(parcel: Parcel): OfferingIdToAmount {
                // Reads must follow the write order in writeToParcel, long first and then double.
                return OfferingIdToAmount(parcel.readLong(), parcel.readDouble())
            }

            override fun newArray(size: Int): Array<OfferingIdToAmount?> {
                return arrayOfNulls(size)
            }

        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(causeId)
        out.writeDouble(amount)
    }

}
