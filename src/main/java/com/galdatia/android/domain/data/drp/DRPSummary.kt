/*
 * Holds one year's tier summary for display, with defaults that make the no-argument instance the
 * shared empty value. The predicate methods combine the year tier, retained tier level, status,
 * year and home color to decide what to show. A hand-written Parcelable writes every field in a
 * fixed order in writeToParcel, and CREATOR reads them back in that same order, so both sides must
 * change together.
 */
package com.galdatia.android.domain.data.drp

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.format.isCurrentYear
import giving.status.ProgressStatus

/**
 * Colors are ARGB ints. 0xFFFF244C is larger than Int.MAX_VALUE, so Kotlin types it as a Long, and
 * toInt() keeps its bit pattern as a negative Int. 0x14FED05D already fits in an Int, and its
 * alpha byte 0x14 is 20 of 255.
 */
@Keep
data class DRPSummary(
    val yearTier: DRPTierInfo = DRPTierInfo.empty,
    val year: Int = 0,
    val status: ProgressStatus = ProgressStatus.NONE,
    val avatarUrl: String = "",
    val currentLevel: String = "",
    val avatarBadgeUrl: String = "",
    val achievedTierTitle: String = "",
    val achievedTier: String = "",
    val achievedTierSubtitle: String = "",
    val achievedTierSubtitleBold: String = "",
    val learnMore: String = "",
    val title: String = "",
    val progressTierImageUrl: String = "",
    val progressPercent: Float = 0f,
    val tierProgressInfo: String = "",
    val tierProgressInfoBoldPart: String = "",
    val retainedTierLevel: DRPRetainedTierLevel = DRPRetainedTierLevel.empty,
    val progressGradientStart: Int = 0xFFFF244C.toInt(),
    val progressGradientEnd: Int = 0xFFFF244C.toInt(),
    val progressBar: Int = 0xFF715AFF.toInt(),
    val frequencyTextColor: Int = 0xFFFF244C.toInt(),
    val frequencyBackgroundColor: Int = 0x14FED05D,
    val homeBackgroundColor: Int = Color.WHITE
) : Parcelable {

    /**
     * Falls back to a light grey when no home background color is set
     */
    val heroBackground: Int
        get() = if (homeBackgroundColor == Color.WHITE) 0xFFFBFAFC.toInt() else homeBackgroundColor

    /**
     * Returns the year tier level, or "base" when the level is empty
     */
    fun correctedAchievedTier(): String {
        // takeIf turns an empty level into null, and the elvis operator replaces it with "base". A
        // level that is literally "base" gives the same result, so isOnBaseLevel treats both cases
        // alike.
        return yearTier.level.takeIf { it.isNotEmpty() } ?: "base"
    }

    /**
     * Returns true whether the year tier is on base level
     */
    fun isOnBaseLevel(): Boolean = correctedAchievedTier() == "base"

    /**
     * True when the year tier is not on base level or a retained tier level is available
     */
    fun shouldShowDrpStatus(): Boolean {
        // The != check calls equals on the shared empty value, so a retained level built with
        // all-default fields also counts as absent.
        return !isOnBaseLevel() || retainedTierLevel != DRPRetainedTierLevel.empty
    }

    /**
     * True when the status is different from none and the year is the current
     */
    fun isShowingCurrentYearTier(): Boolean = isCurrentYear(year) && status != ProgressStatus.NONE

    /**
     * True when the status is completed and the year is not the current
     */
    fun isShowingPreviousYearTier(): Boolean = !isCurrentYear(year) && status == ProgressStatus.COMPLETED

    /**
     * Checks if "avatarBadgeUrl" is not empty
     */
    fun isShowingBadge(): Boolean = avatarBadgeUrl.isNotEmpty()

    /**
     * Checks if a custom home background color is set
     */
    fun isShowingBackgroundColor(): Boolean = homeBackgroundColor != Color.WHITE

    /**
     * Checks if has retained tier level information available
     */
    fun isRetainedTierLevelAvailable(): Boolean = retainedTierLevel != DRPRetainedTierLevel.empty

    /**
     * Nested objects write their fields inline instead of as separate parcelables, so
     * DRPTierInfo.CREATOR and DRPRetainedTierLevel.CREATOR must consume exactly what their
     * writeToParcel emits, or every later read shifts.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        yearTier.writeToParcel(out, flag)
        out.writeInt(year)
        // Only the enum constant's name is stored, and valueOf throws on read if that name no
        // longer exists.
        out.writeString(status.name)
        out.writeString(avatarUrl)
        out.writeString(currentLevel)
        out.writeString(avatarBadgeUrl)
        out.writeString(achievedTierTitle)
        out.writeString(achievedTier)
        out.writeString(achievedTierSubtitle)
        out.writeString(achievedTierSubtitleBold)
        out.writeString(learnMore)
        out.writeString(title)
        out.writeString(progressTierImageUrl)
        out.writeFloat(progressPercent)
        out.writeString(tierProgressInfo)
        out.writeString(tierProgressInfoBoldPart)
        retainedTierLevel.writeToParcel(out, flag)
        out.writeInt(progressGradientStart)
        out.writeInt(progressGradientEnd)
        out.writeInt(progressBar)
        out.writeInt(frequencyTextColor)
        out.writeInt(frequencyBackgroundColor)
        out.writeInt(homeBackgroundColor)
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Data-class equality compares every constructor field, so a summary that differs from the
     * defaults only in year is not empty.
     */
    fun isEmpty(): Boolean = this == EMPTY

    companion object {
        /**
         * Built once when the companion initializes, and the empty getter returns this same
         * instance each time.
         */
        private val EMPTY = DRPSummary()

        val empty: DRPSummary
            get() = EMPTY

        @JvmField
        val CREATOR: Parcelable.Creator<DRPSummary> = object : Parcelable.Creator<DRPSummary> {
            override fun createFromParcel(parcel: Parcel): DRPSummary {
                // Kotlin evaluates named arguments in the order they are written, so this list is
                // the read order and must mirror writeToParcel. Each !! throws if a string was
                // written as null.
                return DRPSummary(
                    yearTier = DRPTierInfo.CREATOR.createFromParcel(parcel),
                    year = parcel.readInt(),
                    status = ProgressStatus.valueOf(parcel.readString()!!),
                    avatarUrl = parcel.readString()!!,
                    currentLevel = parcel.readString()!!,
                    avatarBadgeUrl = parcel.readString()!!,
                    achievedTierTitle = parcel.readString()!!,
                    achievedTier = parcel.readString()!!,
                    achievedTierSubtitle = parcel.readString()!!,
                    achievedTierSubtitleBold = parcel.readString()!!,
                    learnMore = parcel.readString()!!,
                    title = parcel.readString()!!,
                    progressTierImageUrl = parcel.readString()!!,
                    progressPercent = parcel.readFloat(),
                    tierProgressInfo = parcel.readString()!!,
                    tierProgressInfoBoldPart = parcel.readString()!!,
                    retainedTierLevel = DRPRetainedTierLevel.CREATOR.createFromParcel(parcel),
                    progressGradientStart = parcel.readInt(),
                    progressGradientEnd = parcel.readInt(),
                    progressBar = parcel.readInt(),
                    frequencyTextColor = parcel.readInt(),
                    frequencyBackgroundColor = parcel.readInt(),
                    homeBackgroundColor = parcel.readInt()
                )
            }

            // The framework fills the returned slots, so they start as null.
            override fun newArray(size: Int): Array<DRPSummary?> {
                return arrayOfNulls(size)
            }
        }
    }
}
