package com.galdatia.android.domain.data.drp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * @param avatarBadgeUrl the badge url of the current level of members
 * @param isInProgram is the current member/user opted into DRP program
 * @param shouldShowNewToken is the next give transaction will include new member token
 * @param shouldShowAnnouncement is the Founded in program poups isn't showed yet.
 * @param drpTierInfo detailed information about DRP levels and current progress of user
 *
 */
@Keep
data class HomeDRP(
    val avatarBadgeUrl: String = "",
    val isInProgram: Boolean = true,
    val shouldShowNewToken: Boolean? = null,
    val shouldShowAnnouncement: Boolean = false,
    val drpTierInfo: DRPTierInfo = DRPTierInfo.empty,
    val yearProgress: DRPYearProgress = DRPYearProgress.getEmpty(),
    val badgeImageUrl: String = "",
    val tokenImageUrl: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The initial badge shows only when the year progress has no retained tier level that differs
     * from the default.
     */
    fun shouldShowInitialLevelBadge() = !yearProgress.isRetainedTierLevelAvailable()

    /**
     * Order must mirror HomeDRPParcelCreator. The nested tier info and year progress write their
     * own fields in between, so a new field must go at the same position on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(avatarBadgeUrl)
        dest.writeInt(if (isInProgram) 1 else 0)
        // Nullable flag: a presence marker precedes the value, a lone 0 means null
        if (shouldShowNewToken != null) {
            dest.writeInt(1)
        }
        // Non-null values write the marker 1 and then the flag, so false writes 1,0. Null writes
        // only 0, which keeps null and false distinct on read.
        dest.writeInt(if (shouldShowNewToken == true) 1 else 0)
        dest.writeInt(if (shouldShowAnnouncement) 1 else 0)
        drpTierInfo.writeToParcel(dest, flags)
        yearProgress.writeToParcel(dest, flags)
        dest.writeString(badgeImageUrl)
        dest.writeString(tokenImageUrl)
    }

    class HomeDRPParcelCreator : Parcelable.Creator<HomeDRP> {
        override fun createFromParcel(parcel: Parcel): HomeDRP {
            return HomeDRP(
                avatarBadgeUrl = parcel.readString()!!,
                isInProgram = parcel.readInt() != 0,
                shouldShowNewToken = parcel.readInt().let { shouldShowToken ->
                    if (shouldShowToken == 0) null else parcel.readInt() != 0
                },
                shouldShowAnnouncement = parcel.readInt() != 0,
                drpTierInfo = DRPTierInfo.CREATOR.createFromParcel(parcel),
                yearProgress = DRPYearProgress.CREATOR.createFromParcel(parcel),
                badgeImageUrl = parcel.readString()!!,
                tokenImageUrl = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HomeDRP?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeDRP> =
            HomeDRPParcelCreator()
    }
}
