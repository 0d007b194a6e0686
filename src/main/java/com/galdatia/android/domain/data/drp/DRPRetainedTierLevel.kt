/*
 * Holds display data for a retained tier level (colors, a badge, a title, a message with a bold
 * part) and a list of progress bar tiers, passed between components as a Parcel. writeToParcel
 * writes the six scalar fields, then the tier count, then each tier; CREATOR reads them back in
 * that same order, so the two must change together.
 */
package com.galdatia.android.domain.data.drp

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DRPRetainedTierLevel(

    val textBackgroundColor: Int = Color.WHITE, // default is white

    val textColor: Int = Color.WHITE, // default is white

    val badgeImageUrl: String = "",

    val title: String = "",

    val message: String = "",

    val messageBoldPart: String = "",

    val progressBarTiers: List<DRPRetainedTierLevelProgressBarTiers> = listOf()

) : Parcelable {

    /**
     * find returns the first tier whose level exactly equals this lowercase string, so later
     * duplicates are ignored and a missing or differently cased level yields null.
     */
    fun getFirstTierLevelImage(): String? {
        return progressBarTiers.find { it.level == "silver" }?.badgeImageUrl
    }

    fun getSecondTierLevelImage(): String? {
        return progressBarTiers.find { it.level == "gold" }?.badgeImageUrl
    }

    fun getThirdTierLevelImage(): String? {
        return progressBarTiers.find { it.level == "platinum" }?.badgeImageUrl
    }

    fun getFourthTierLevelImage(): String? {
        return progressBarTiers.find { it.level == "diamond" }?.badgeImageUrl
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(textBackgroundColor)
        out.writeInt(textColor)
        out.writeString(badgeImageUrl)
        out.writeString(title)
        out.writeString(message)
        out.writeString(messageBoldPart)
        // The count goes first so createFromParcel knows how many tiers to read back, since each
        // tier writes only its two strings.
        out.writeInt(progressBarTiers.size)
        progressBarTiers.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DRPRetainedTierLevel> = object : Parcelable.Creator<DRPRetainedTierLevel> {

            // Each !! throws if a null string appears at that position in the parcel.
            override fun createFromParcel(parcel: Parcel): DRPRetainedTierLevel = DRPRetainedTierLevel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<DRPRetainedTierLevelProgressBarTiers>().apply {
                    repeat(parcel.readInt()) {
                        add(DRPRetainedTierLevelProgressBarTiers.CREATOR.createFromParcel(parcel))
                    }
                },
            )

            override fun newArray(size: Int): Array<DRPRetainedTierLevel?> = arrayOfNulls(size)
        }

        // Shared instance holding all default values
        private val EMPTY = DRPRetainedTierLevel()

        /**
         * Every access returns the same default instance, which is never rebuilt.
         */
        val empty: DRPRetainedTierLevel
            get() = EMPTY
    }
}
