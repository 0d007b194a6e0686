/*
 * Describes a content button with optional title and background colour ints, an optional action
 * and an image URL, and parcels it with the same flag scheme as the card that embeds it. Nullable
 * ints and the action each get a leading 0/1 int, strings go straight in, and the creator reads
 * back in writer order. create builds an instance from a raw action name.
 */
package com.galdatia.android.domain.data.thankyou

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.galdatia.android.domain.data.type.ContentButtonAction

@Keep
data class ContentButtonDetails(
    val title: String?,
    val titleColor: Int?,
    val backgroundColor: Int?,
    val action: ContentButtonAction?,
    val imageUrl: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(title)
        // A null colour writes only 0; a colour such as 255 writes 1 then 255, so a real colour
        // value of 0 stays distinct from null.
        if (titleColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(titleColor)
        }
        if (backgroundColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(backgroundColor)
        }
        if (action == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            action.writeToParcel(out, flags)
        }
        out.writeString(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentButtonDetails> = ContentButtonDetailsCreator()

        /**
         * Takes the action as a string and delegates its conversion to
         * ContentButtonAction.fromValue; the other arguments pass through unchanged.
         */
        fun create(
            title: String?,
            titleColor: Int?,
            backgroundColor: Int?,
            actionName: String?,
            imageUrl: String?
        ) = ContentButtonDetails(
            title = title,
            titleColor = titleColor,
            backgroundColor = backgroundColor,
            action = ContentButtonAction.fromValue(actionName),
            imageUrl = imageUrl
        )
    }

    class ContentButtonDetailsCreator : Parcelable.Creator<ContentButtonDetails> {
        override fun createFromParcel(parcel: Parcel): ContentButtonDetails {
            return ContentButtonDetails(
                title = parcel.readString(),
                titleColor = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                backgroundColor = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                action = parcel.readInt().takeIf { it != 0 }?.let {
                    // The action's own creator reads its fields from the current parcel position,
                    // matching action.writeToParcel in the writer.
                    ContentButtonAction.CREATOR.createFromParcel(
                        parcel
                    )
                },
                imageUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ContentButtonDetails>(size)

    }
}
