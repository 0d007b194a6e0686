/*
 * Holds the donor screen's UI flags and an optional chosen search location as one immutable value,
 * with defaults that describe a first launch, and makes it Parcelable by hand. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order. Booleans travel as 1 or
 * 0 ints, the enum as its name, and the optional location behind a 1/0 presence int. isDefault
 * compares against DEFAULT using data-class equality.
 */
package com.galdatia.android.domain.data.settings

import reminder.ReminderPromptState
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.galdatia.android.domain.data.PlaceLocationSuggestion

@Keep
data class DonorSettings(
    val isFirstDonorLaunch: Boolean = true,
    val canShowLocationPrimer: Boolean = true,
    val isHomeBannerDismissed: Boolean = false,
    val isReadyToDismissHomeBanner: Boolean = false,
    val latestHomeBannerType: String? = null,
    val isPOWYesNoDismissed: Boolean = false,
    val latestSeenReminderModalId: String = "",
    val reminderPromptState: ReminderPromptState = ReminderPromptState.NOT_VIEWED,
    val hasSignedInRecently: Boolean = false,
    val shouldShowWelcomeMessage: Boolean = false,
    val selectedSearchLocation: PlaceLocationSuggestion? = null
) : Parcelable {
    companion object {
        @get:JvmName("getDefault") // Allows Java to call DEFAULT as getDefault()
        val DEFAULT = DonorSettings()

        @JvmField
        val CREATOR = object : Parcelable.Creator<DonorSettings> {
            // Reads fields in exactly the order writeToParcel writes them, so a reordered or added
            // field must change both places, or values shift into the wrong properties.
            override fun createFromParcel(parcel: Parcel): DonorSettings {
                // The !! reads rely on writeToParcel always writing non-null strings for those two
                // fields, and valueOf throws if a stored name no longer matches an enum constant.
                return DonorSettings(
                    isFirstDonorLaunch = parcel.readInt() != 0,
                    canShowLocationPrimer = parcel.readInt() != 0,
                    isHomeBannerDismissed = parcel.readInt() != 0,
                    isReadyToDismissHomeBanner = parcel.readInt() != 0,
                    latestHomeBannerType = parcel.readString(),
                    isPOWYesNoDismissed = parcel.readInt() != 0,
                    latestSeenReminderModalId = parcel.readString()!!,
                    reminderPromptState = ReminderPromptState.valueOf(parcel.readString()!!),
                    hasSignedInRecently = parcel.readInt() != 0,
                    shouldShowWelcomeMessage = parcel.readInt() != 0,
                    selectedSearchLocation = if (parcel.readInt() != 0) PlaceLocationSuggestion.CREATOR.createFromParcel(parcel) else null,
                )
            }

            override fun newArray(size: Int): Array<DonorSettings?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * True only when every field equals its default; for example, a copy with isFirstDonorLaunch =
     * false returns false.
     */
    fun isDefault(): Boolean = this == DEFAULT

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each boolean is written as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (isFirstDonorLaunch) 1 else 0)
        out.writeInt(if (canShowLocationPrimer) 1 else 0)
        out.writeInt(if (isHomeBannerDismissed) 1 else 0)
        out.writeInt(if (isReadyToDismissHomeBanner) 1 else 0)
        // This nullable string may be written as null, and readString returns null for it.
        out.writeString(latestHomeBannerType)
        out.writeInt(if (isPOWYesNoDismissed) 1 else 0)
        out.writeString(latestSeenReminderModalId)
        out.writeString(reminderPromptState.name)
        out.writeInt(if (hasSignedInRecently) 1 else 0)
        out.writeInt(if (shouldShowWelcomeMessage) 1 else 0)
        // The presence flag tells the reader whether the location's own parcel data follows: 0
        // means null, 1 means it does.
        if (selectedSearchLocation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            selectedSearchLocation.writeToParcel(out, flags)
        }
    }

}
