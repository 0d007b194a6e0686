/*
 * Stores eight integer colors with non-zero defaults and makes them Parcelable through a fixed
 * positional sequence of Ints. The companion object is both the Parcelable creator and the holder
 * of the default constants, and it exposes a shared all-defaults instance through empty.
 */
package com.galdatia.android.domain.data.drp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DRPGradientColors(
    val background: Int = 0xFFFFFFFF.toInt(),
    val mirror: Int = 0xFFFFFFFF.toInt(),
    val progressStart: Int = 0xFFFF244C.toInt(),
    val progressEnd: Int = 0xFFFF244C.toInt(),
    val progressBar: Int = 0xFF715AFF.toInt(),
    val frequencyText: Int = 0xFFFF244C.toInt(),
    val frequencyTextBackground: Int = 0x14FED05D,
    val homeBackground: Int = 0xFFFFFFFF.toInt()
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * There are eight writes in field order, and createFromParcel reads eight Ints in the same
     * order, so adding or moving a field means changing both methods together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(background)
        out.writeInt(mirror)
        out.writeInt(progressStart)
        out.writeInt(progressEnd)
        out.writeInt(progressBar)
        out.writeInt(frequencyText)
        out.writeInt(frequencyTextBackground)
        out.writeInt(homeBackground)
    }

    companion object CREATOR : Parcelable.Creator<DRPGradientColors> {
        /**
         * Some literals such as 0xFFFFFFFF are above Int.MAX_VALUE and so are typed as Long, which
         * makes toInt() necessary, while 0x14FED05D fits in an Int as written. These constants
         * repeat the constructor defaults, so if one side changes without the other they will
         * drift apart.
         */
        const val DEFAULT_HOME_BACKGROUND_COLOR = 0xFFFFFFFF.toInt()
        const val DEFAULT_FREQUENCY_TEXT_COLOR = 0xFFFF244C.toInt()
        const val DEFAULT_FREQUENCY_BACKGROUND_TEXT_COLOR = 0x14FED05D
        const val DEFAULT_PROGRESS_GRADIENT_START_COLOR = 0xFFFF244C.toInt()
        const val DEFAULT_PROGRESS_GRADIENT_END_COLOR = 0xFFFF244C.toInt()
        const val DEFAULT_PROGRESSBAR_COLOR = 0xFF715AFF.toInt()

        // Shared instance holding all default colors
        private val EMPTY = DRPGradientColors()

        /**
         * Rebuilds the object purely by position, and the first Int read becomes background.
         */
        override fun createFromParcel(parcel: Parcel): DRPGradientColors {
            return DRPGradientColors(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DRPGradientColors?> = arrayOfNulls(size)

        /**
         * Returns the same instance on every access instead of allocating a new one, which works
         * because every property is a read-only val.
         */
        val empty: DRPGradientColors
            get() = EMPTY
    }
}
