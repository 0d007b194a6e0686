/*
 * Rebuilds GivingSummaryFrequencyItem from a Parcel by reading values in the order writeToParcel
 * wrote them, and supplies null-filled arrays of the requested size.
 */
package com.galdatia.android.presentation.features.home.giving_summary

import android.os.Parcel
import android.os.Parcelable

class GivingSummaryFrequencyItemCreator : Parcelable.Creator<GivingSummaryFrequencyItem> {
    override fun createFromParcel(parcel: Parcel): GivingSummaryFrequencyItem {
        // Month is read with !!, so a parcel whose first string is null throws
        // NullPointerException instead of building an item.
        return GivingSummaryFrequencyItem(
            month = parcel.readString()!!,
            count = parcel.readInt(),
            heartGradientStart = parcel.readInt(),
            heartGradientEnd = parcel.readInt(),
            textBackgroundColor = parcel.readInt(),
            textColor = parcel.readInt(),
        )
    }

    override fun newArray(size: Int): Array<GivingSummaryFrequencyItem?> {
        return arrayOfNulls(size)
    }

}
