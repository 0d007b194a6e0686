/*
 * Holds a member's yearly progress, its texts and a retained tier level, and moves them through
 * Android parcels. writeToParcel writes the fields in a fixed order, and YearProgressParcelCreator
 * reads them back in that same order. The nested tier level is written by its own writeToParcel
 * and read by its own creator.
 */
package com.galdatia.android.domain.data.drp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DRPYearProgress(val progress: Float = 0F,
                           val progressBadgeUrl: String = "",
                           val greeting: String = "",
                           val message: String = "",
                           val messageBoldPart: String = "",
                           val retainedTierLevel: DRPRetainedTierLevel = DRPRetainedTierLevel.empty): Parcelable {

    /**
     * Compares with equals against the shared empty level, so how DRPRetainedTierLevel defines
     * equality decides the result.
     */
    fun isRetainedTierLevelAvailable() = retainedTierLevel != DRPRetainedTierLevel.empty

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(progress)
        dest.writeString(progressBadgeUrl)
        dest.writeString(greeting)
        dest.writeString(message)
        dest.writeString(messageBoldPart)
        // The tier level is written last because createFromParcel reads it last, so both methods
        // must keep the same order.
        retainedTierLevel.writeToParcel(dest, flags)
    }

    class YearProgressParcelCreator: Parcelable.Creator<DRPYearProgress> {
        override fun createFromParcel(source: Parcel): DRPYearProgress {
            // The !! reads hold because every string field is non-null when written.
            return DRPYearProgress(
                progress = source.readFloat(),
                progressBadgeUrl = source.readString()!!,
                greeting = source.readString()!!,
                message = source.readString()!!,
                messageBoldPart = source.readString()!!,
                retainedTierLevel = DRPRetainedTierLevel.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<DRPYearProgress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DRPYearProgress> = YearProgressParcelCreator()
        /**
         * One default instance is shared, so every getEmpty call returns the same object.
         */
        private val EMPTY = DRPYearProgress()

        fun getEmpty() = EMPTY
    }
}
