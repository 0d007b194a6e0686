/*
 * Describes one location suggestion, either a custom named entry or a place given as primary and
 * secondary text, and makes it Parcelable. writeToParcel and CREATOR share one field order, with
 * the three flags packed as ints. The derived properties split secondaryText on commas and choose
 * their layout by whether primaryText passes the US postal code check in isZipCode.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import androidx.annotation.Keep

@Keep
data class PlaceLocationSuggestion(
    val customName: String = "",
    val primaryText: String = "",
    val secondaryText: String = "",
    val isCustom: Boolean = false,
    val isCurrentLocation: Boolean = false,
    val isSelected: Boolean = false,
    val originalQuery: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Creator<PlaceLocationSuggestion> = object : Creator<PlaceLocationSuggestion> {
            // Booleans travel as ints, 1 for true and 0 for false, and any nonzero int reads back
            // as true.
            override fun createFromParcel(parcel: Parcel): PlaceLocationSuggestion {
                return PlaceLocationSuggestion(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PlaceLocationSuggestion?> {
                return arrayOfNulls(size)
            }

        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(customName)
        out.writeString(primaryText)
        out.writeString(secondaryText)
        out.writeInt(if (isCustom) 1 else 0)
        out.writeInt(if (isCurrentLocation) 1 else 0)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeString(originalQuery)
    }

    private fun isZipCode(text: String): Boolean {
        return ZipCode.isValidPostalCode(text, "US")
    }

    val city: String
        get() {
            return if (isZipCode(primaryText)) {
                secondaryText.split(",").first().trim()
            } else {
                primaryText.trim()
            }
        }

    val state: String
        get() {
            return if (isZipCode(primaryText)) {
                // In the zip case the state is the second comma-separated part of secondaryText,
                // so that text needs at least two parts or indexing throws
                // IndexOutOfBoundsException.
                secondaryText.split(",")[1].trim()
            } else {
                secondaryText.split(",").first().trim()
            }
        }

    val zipCode: String
        get() {
            return if (isZipCode(primaryText)) {
                primaryText.trim()
            } else {
                ""
            }
        }

    /**
     * If primaryText "12345" passes the zip check and secondaryText is "Aville, BB, CC", the
     * result is "Aville, BB, 12345, CC", which needs three comma parts. Otherwise both texts are
     * trimmed and joined with a comma, so "Aville" and "BB, CC" give "Aville, BB, CC".
     */
    val placeName: String
        get() {
            if (isZipCode(primaryText)) {
                val secondaryList = secondaryText.split(",")
                val city = secondaryList.first().trim()
                val state = secondaryList[1].trim()
                val country = secondaryList[2].trim()

                return "${city}, ${state}, ${primaryText.trim()}, $country"
            }
            return "${primaryText.trim()}, ${secondaryText.trim()}"
        }

    val isPlaceLocation: Boolean
        get() {
            return primaryText.isNotEmpty() && secondaryText.isNotEmpty()
        }

    /**
     * Custom entries use customName for both query and displayFilterName, and all other entries
     * use placeName.
     */
    val query: String
        get() {
            return if (isCustom) customName else placeName
        }

    val displayFilterName: String
        get() {
            return if (isCustom) customName else placeName
        }
}
