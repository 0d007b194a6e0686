/*
 * Holds the content of a progress-style recognition card and carries it across an Android Parcel.
 * writeToParcel writes the fields in declaration order, putting an int flag (0 for null, 1 for
 * present) before each nullable non-string value and a count before each list. CardProgressCreator
 * reads that same sequence back in the same order, so any change to one side must be mirrored on
 * the other. The companion's create builds an instance from plain arguments, with an empty tier
 * list in place of null and no retained tier level.
 */
package com.galdatia.android.domain.data.thankyou

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.galdatia.android.domain.data.drp.DRPRetainedTierLevel
import com.galdatia.android.domain.data.drp.DRPRetainedTierLevelProgressBarTiers

@Keep
data class CardProgress(
    val heading: String?,
    val title: String?,
    val message: String?,
    val ordinalRange: List<Int>?,
    val backgroundUrl: String?,
    val backgroundStart: Int?,
    val backgroundEnd: Int?,
    val showDismissButton: Boolean?,
    override val subDescription: String?,
    val progress: Float?,
    override val modalId: String?,
    val currentTier: String?,
    override val primaryButtonDetails: PrimaryButtonDetails?,
    override val secondaryButtonDetails: SecondaryButtonDetails?,
    override val contentButtonDetails: ContentButtonDetails?,
    val currentBadgeImageUrl: String?,
    val nextBadgeImageUrl: String?,
    val progressBarTiers: List<DRPRetainedTierLevelProgressBarTiers> = emptyList(),
    val retainedTierLevel: DRPRetainedTierLevel? = null
) : Parcelable, RecognitionCard {
    /**
     * Returns 0 because this object writes no special objects, such as file descriptors, into the
     * parcel.
     */
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(heading)
        out.writeString(title)
        out.writeString(message)
        // Writes a flag, then the count, then each int. For example, listOf(3, 5) writes 1, 2, 3,
        // 5, while null writes only 0.
        if (ordinalRange == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(ordinalRange.size)
            ordinalRange.forEach { intValue ->
                out.writeInt(intValue)
            }
        }
        out.writeString(backgroundUrl)

        if (backgroundStart == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(backgroundStart)
        }

        if (backgroundEnd == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(backgroundEnd)
        }

        // The Boolean becomes two ints: true writes 1, 1, false writes 1, 0, and null writes 0.
        // The reader treats any nonzero second int as true.
        if (showDismissButton == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (showDismissButton) 1 else 0)
        }

        out.writeString(subDescription)

        // The value is written with writeFloat after its flag, so the reader must call readFloat
        // in this same slot.
        if (progress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(progress)
        }

        out.writeString(modalId)
        out.writeString(currentTier)

        // Each nested details object writes its own fields after the presence flag. The creator
        // reads them back through that type's CREATOR, so the nested formats must line up as well.
        if (primaryButtonDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            primaryButtonDetails.writeToParcel(out, flags)
        }

        if (secondaryButtonDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            secondaryButtonDetails.writeToParcel(out, flags)
        }

        if (contentButtonDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contentButtonDetails.writeToParcel(out, flags)
        }

        out.writeString(currentBadgeImageUrl)
        out.writeString(nextBadgeImageUrl)

        // progressBarTiers is non-null, so it gets no presence flag, only a count followed by each
        // tier. An empty list writes a single 0.
        out.writeInt(progressBarTiers.size)
        for (tier in progressBarTiers) {
            tier.writeToParcel(out, flags)
        }

        // The retained tier level is written last, and the creator reads it last.
        if (retainedTierLevel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            retainedTierLevel.writeToParcel(out, flags)
        }
    }

    companion object CardProgressFactory{
        @JvmField val CREATOR: Parcelable.Creator<CardProgress> = CardProgressCreator()

        fun create(
            heading: String?,
            title: String?,
            message: String?,
            ordinalRange: List<Int>?,
            backgroundUrl: String?,
            backgroundStart: Int?,
            backgroundEnd: Int?,
            showDismissButton: Boolean?,
            subDescription: String?,
            progress: Float?,
            modalId: String?,
            currentTier: String?,
            primaryButtonDetails: PrimaryButtonDetails?,
            secondaryButtonDetails: SecondaryButtonDetails?,
            contentButtonDetails: ContentButtonDetails?,
            currentBadgeImageUrl: String?,
            nextBadgeImageUrl: String?,
            progressBarTiers: List<DRPRetainedTierLevelProgressBarTiers>?
        ): CardProgress {
            // retainedTierLevel is always null here, and a null tier list becomes an empty one.
            return CardProgress(
                heading, title, message, ordinalRange, backgroundUrl, backgroundStart, backgroundEnd,
                showDismissButton, subDescription, progress, modalId, currentTier, primaryButtonDetails,
                secondaryButtonDetails, contentButtonDetails, currentBadgeImageUrl, nextBadgeImageUrl,
                progressBarTiers ?: emptyList(), null
            )
        }
    }

    class CardProgressCreator : Parcelable.Creator<CardProgress> {
        override fun createFromParcel(parcel: Parcel): CardProgress {
            // Kotlin evaluates these arguments left to right, so each flag is consumed before its
            // value. That keeps the reads in step with the write order, which follows the
            // constructor's parameter order.
            return CardProgress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The count written before the ints sets both the list capacity and the number
                    // of reads.
                    val size = parcel.readInt()
                    ArrayList<Int>(size).apply {
                        repeat(size) {
                            add(parcel.readInt())
                        }
                    }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PrimaryButtonDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SecondaryButtonDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ContentButtonDetails.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { size ->
                    ArrayList<DRPRetainedTierLevelProgressBarTiers>(size).apply {
                        // Reads exactly as many tiers as the count that was written before them.
                        repeat(size) {
                            add(DRPRetainedTierLevelProgressBarTiers.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else DRPRetainedTierLevel.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<CardProgress?> = arrayOfNulls(size)
    }
}
