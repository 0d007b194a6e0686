/*
 * Holds the content of a thank-you card and flattens it to and from an Android Parcel by hand.
 * writeToParcel writes the fields in a fixed order, and CardThankYouCreator reads them back in
 * that same order, so the two must always change together. Each nullable non-string value is
 * preceded by an int flag, 0 for null and 1 for present, while strings are written directly. The
 * three button detail objects are nested through their own writeToParcel and CREATOR, so their
 * layouts become part of this one.
 */
package com.galdatia.android.domain.data.thankyou

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CardThankYou(
    val title: String?,
    val message: String?,
    val backgroundColor: Int = 0,
    val doneeName: String?,
    val officialName: String?,
    val imageUrl: String?,
    val showDismissButton: Boolean?,
    override val modalId: String?,
    override val subDescription: String?,
    override val secondaryButtonDetails: SecondaryButtonDetails?,
    override val primaryButtonDetails: PrimaryButtonDetails?,
    override val contentButtonDetails: ContentButtonDetails?
) : Parcelable, RecognitionCard {

    /**
     * True when officialName is null or non-empty; only an empty string gives false, e.g. null
     * gives null != false, which is true, while "" gives false != false, which is false.
     */
    fun hasOfficialName() = officialName?.isNotEmpty() != false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(title)
        out.writeString(message)
        out.writeInt(backgroundColor)
        out.writeString(doneeName)
        out.writeString(officialName)
        out.writeString(imageUrl)
        // A Boolean takes two ints: true is written as 1, 1 and false as 1, 0, while null writes a
        // single 0 and nothing else.
        if (showDismissButton == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (showDismissButton) 1 else 0)
        }
        out.writeString(modalId)
        out.writeString(subDescription)
        if (secondaryButtonDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested object writes its own fields inline right after the flag, so the reader
            // must pass its CREATOR the parcel at exactly this position.
            secondaryButtonDetails.writeToParcel(out, flags)
        }
        if (primaryButtonDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            primaryButtonDetails.writeToParcel(out, flags)
        }
        if (contentButtonDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contentButtonDetails.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardThankYou> = CardThankYouCreator()

        // Note: modalId is taken last here, unlike in the constructor.
        fun create(
            title: String?,
            message: String?,
            backgroundColor: Int,
            doneeName: String?,
            officialName: String?,
            imageUrl: String?,
            showDismissButton: Boolean?,
            subDescription: String?,
            secondaryButtonDetails: SecondaryButtonDetails?,
            primaryButtonDetails: PrimaryButtonDetails?,
            contentButtonDetails: ContentButtonDetails?,
            modalId: String?
        ) = CardThankYou(
            title,
            message,
            backgroundColor,
            doneeName,
            officialName,
            imageUrl,
            showDismissButton,
            modalId,
            subDescription,
            secondaryButtonDetails,
            primaryButtonDetails,
            contentButtonDetails
        )
    }

    class CardThankYouCreator : Parcelable.Creator<CardThankYou> {
        override fun createFromParcel(parcel: Parcel): CardThankYou {
            // Kotlin evaluates named arguments in the order written, so this list is the read
            // order and must mirror writeToParcel; swapping two entries would misalign every later
            // read.
            return CardThankYou(
                title = parcel.readString(),
                message = parcel.readString(),
                backgroundColor = parcel.readInt(),
                doneeName = parcel.readString(),
                officialName = parcel.readString(),
                imageUrl = parcel.readString(),
                showDismissButton = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                modalId = parcel.readString(),
                subDescription = parcel.readString(),
                secondaryButtonDetails = parcel.readInt().takeIf { it != 0 }?.let {
                    // Reached only when the preceding flag is non-zero; a 0 flag reads nothing
                    // more, leaving the position at the next field.
                    SecondaryButtonDetails.CREATOR.createFromParcel(parcel)
                },
                primaryButtonDetails = parcel.readInt().takeIf { it != 0 }?.let {
                    PrimaryButtonDetails.CREATOR.createFromParcel(parcel)
                },
                contentButtonDetails = parcel.readInt().takeIf { it != 0 }?.let {
                    ContentButtonDetails.CREATOR.createFromParcel(parcel)
                }
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires when
         * arrays of cards are unparcelled.
         */
        override fun newArray(size: Int) = arrayOfNulls<CardThankYou>(size)
    }
}
