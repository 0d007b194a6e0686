/*
 * Carries one month label with its count and four color ints, and flattens them into a Parcel that
 * GivingSummaryFrequencyItemCreator, exposed as CREATOR, reads back field by field.
 */
package com.galdatia.android.presentation.features.home.giving_summary

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class GivingSummaryFrequencyItem(
    val month: String,
    val count: Int,
    val heartGradientStart: Int = 0xFFFF244C.toInt(),
    val heartGradientEnd: Int = 0xFFFF244C.toInt(),
    val textBackgroundColor: Int = 0x14FED05D,
    val textColor: Int = 0xFFFF244C.toInt(),
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes month first, then the five ints in declaration order; createFromParcel reads in
     * exactly this order, so reordering or adding a field here needs the same change there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(month)
        out.writeInt(count)
        out.writeInt(heartGradientStart)
        out.writeInt(heartGradientEnd)
        out.writeInt(textBackgroundColor)
        out.writeInt(textColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GivingSummaryFrequencyItem> =
            GivingSummaryFrequencyItemCreator()
    }
}
