/*
 * Pairs the optional engagement modals with the optional DonorHome and carries both through a
 * Parcel, with an int presence flag before each one. The creator reads fields in the exact order
 * that writeToParcel writes them.
 */
package com.galdatia.android.domain.data.home

import android.os.Parcel
import android.os.Parcelable
import com.galdatia.android.domain.data.DonorHome

data class EngagementHomeResponse(
    val engagement: Engagement?,
    val donorHome: DonorHome?
) : Parcelable {
    class EngagementHomeResponseParcelCreator: Parcelable.Creator<EngagementHomeResponse> {
        /**
         * The nested Engagement read consumes its own two flags and bodies, so this second flag is
         * read only after that whole block.
         */
        override fun createFromParcel(parcel: Parcel) = EngagementHomeResponse(
            if (parcel.readInt() == 0) null else Engagement.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else DonorHome.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<EngagementHomeResponse>(size)
    }

    companion object EngagementHomeResponseFactory {
        /**
         * Parcelable
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EngagementHomeResponse> = EngagementHomeResponseParcelCreator()

        fun create(engagement: Engagement?, donorHome: DonorHome?): EngagementHomeResponse {
            return EngagementHomeResponse(engagement, donorHome)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 0 marks null, and flag 1 is followed by the nested object's data. For example, a
        // response holding only donorHome writes 0, then 1, then DonorHome's fields.
        if (engagement == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            engagement.writeToParcel(dest, flags)
        }
        if (donorHome == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            donorHome.writeToParcel(dest, flags)
        }
    }
}
