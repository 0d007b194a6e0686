/*
 * Groups two lists of SocialProofItem, donations and statistics, for Parcel transport. Each list
 * is written as a size followed by that many items, donations first, and createFromParcel reads
 * them back the same way.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class SocialProof(
    val donations: List<SocialProofItem> = emptyList(),
    val statistics: List<SocialProofItem> = emptyList()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Both lists hold the same item type, so only the size prefix marks where donations end.
        out.writeInt(donations.size)
        for (donation in donations) {
            donation.writeToParcel(out, flags)
        }
        out.writeInt(statistics.size)
        for (statistic in statistics) {
            statistic.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SocialProof> {
        override fun createFromParcel(parcel: Parcel): SocialProof {
            val donationsCount = parcel.readInt()
            val donations = ArrayList<SocialProofItem>(donationsCount)
            repeat(donationsCount) {
                donations.add(SocialProofItem.createFromParcel(parcel))
            }
            
            // This count sits at the right position only after every donation item has been read;
            // for example, 2 donations and 1 statistic parcel as 2, item, item, 1, item.
            val statisticsCount = parcel.readInt()
            val statistics = ArrayList<SocialProofItem>(statisticsCount)
            repeat(statisticsCount) {
                statistics.add(SocialProofItem.createFromParcel(parcel))
            }
            
            return SocialProof(donations, statistics)
        }

        override fun newArray(size: Int): Array<SocialProof?> {
            return arrayOfNulls(size)
        }
    }
}
