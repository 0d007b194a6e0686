/*
 * Carries a donor's name, avatar, initials, tier details and display texts between Android
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order, and
 * DonorTrueImpactCreator.createFromParcel reads them back in exactly that order, so any field that
 * is added, removed or reordered must change in both places together. The nullable tier object and
 * the tier list each start with a presence flag, and the list also carries its length. The
 * nullable strings rely on Parcel's own null handling. CREATOR in the companion is how Android
 * finds the creator to rebuild instances.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.galdatia.android.domain.data.drp.DRPTierInfo

@Keep
data class DonorTrueImpactData(
    val donorName: String = "",
    val avatarUrl: String = "",
    val initials: String = "",
    val drpTierInfo: DRPTierInfo? = null,
    val tierInfoList: List<DRPTierInfo>? = null,
    val heading: String? = null,
    val earnedTokenLevel: String? = null,
    val earnedTokenImageUrl: String? = null,
    val earnedTierTitle: String? = null,
    val earnedTierSubtitle: String? = null,
    val earnedTierSubtitleBold: List<String>? = null,
    val tierLegendTitle: String? = null,
    val tierLegendSubtitle: String? = null,
    val trueImpactTitle: String? = null,
    val trueImpactSubtitle: String? = null,
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(donorName)
        out.writeString(avatarUrl)
        out.writeString(initials)
        // A leading 0 marks a missing value, 1 a present one
        if (drpTierInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The tier object writes itself inline, right after its flag, so the reader must hand
            // the same parcel to DRPTierInfo.CREATOR at the same point.
            drpTierInfo.writeToParcel(out, flags)
        }

        if (tierInfoList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size comes before the items so the reader knows how many tier records to read.
            // For example, a list of 3 writes 1, 3 and then three records. An empty list writes 1,
            // 0 and comes back empty rather than null.
            out.writeInt(tierInfoList.size)
            tierInfoList.forEach { it.writeToParcel(out, flags) }
        }

        out.writeString(heading)
        out.writeString(earnedTokenLevel)
        out.writeString(earnedTokenImageUrl)
        out.writeString(earnedTierTitle)
        out.writeString(earnedTierSubtitle)
        // writeStringList also encodes a null list, and createStringArrayList on the read side
        // turns it back into null.
        out.writeStringList(earnedTierSubtitleBold)
        out.writeString(tierLegendTitle)
        out.writeString(tierLegendSubtitle)
        out.writeString(trueImpactTitle)
        out.writeString(trueImpactSubtitle)
    }

    class DonorTrueImpactCreator : Parcelable.Creator<DonorTrueImpactData> {
        override fun createFromParcel(parcel: Parcel): DonorTrueImpactData {

            // These three fields are non-null and writeToParcel always writes them, so the !!
            // holds for parcels written by this class.
            val donorName: String = parcel.readString()!!
            val avatarUrl: String = parcel.readString()!!
            val initials: String = parcel.readString()!!

            val drpTierInfo =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    DRPTierInfo.CREATOR.createFromParcel(parcel)
                }

            val tierInfoList  = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Capacity is preset to the read size, and each pass of the loop consumes one
                // whole tier record from the parcel.
                ArrayList<DRPTierInfo>(size).apply {
                    for (i in 0 until size) {
                        this.add(DRPTierInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val heading: String? = parcel.readString()
            val earnedTokenLevel: String? = parcel.readString()
            val earnedTokenImageUrl: String? = parcel.readString()
            val earnedTierTitle: String? = parcel.readString()
            val earnedTierSubtitle: String? = parcel.readString()
            val earnedTierSubtitleBold: List<String>? = parcel.createStringArrayList()
            val tierLegendTitle: String? = parcel.readString()
            val tierLegendSubtitle: String? = parcel.readString()
            val trueImpactTitle: String? = parcel.readString()
            val trueImpactSubtitle: String? = parcel.readString()
            return DonorTrueImpactData(
                donorName = donorName,
                avatarUrl = avatarUrl,
                initials = initials,
                drpTierInfo = drpTierInfo,
                tierInfoList = tierInfoList,
                heading = heading,
                earnedTokenLevel = earnedTokenLevel,
                earnedTokenImageUrl = earnedTokenImageUrl,
                earnedTierTitle = earnedTierTitle,
                earnedTierSubtitle = earnedTierSubtitle,
                earnedTierSubtitleBold = earnedTierSubtitleBold,
                tierLegendTitle = tierLegendTitle,
                tierLegendSubtitle = tierLegendSubtitle,
                trueImpactTitle = trueImpactTitle,
                trueImpactSubtitle = trueImpactSubtitle
            )
        }

        /**
         * Android uses this to size arrays of this type, and every slot starts as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<DonorTrueImpactData?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DonorTrueImpactData> = DonorTrueImpactCreator()
    }
}
