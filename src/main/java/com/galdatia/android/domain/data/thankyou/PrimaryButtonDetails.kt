/*
 * Describes a primary button and parcels it by hand. Unlike the content button, its colours are
 * strings, so they are written with writeString and need no presence flag. Only the action carries
 * a 0/1 flag before its nested data, and the creator reads fields back in exactly the writer's
 * order. create converts a raw action name with PrimaryButtonAction.fromValue.
 */
package com.galdatia.android.domain.data.thankyou

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.galdatia.android.domain.data.type.PrimaryButtonAction

@Keep
data class PrimaryButtonDetails(
    val title: String?,
    val titleColor: String?,
    val backgroundColor: String?,
    val action: PrimaryButtonAction?,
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
        out.writeString(titleColor)
        out.writeString(backgroundColor)
        // Null writes a lone 0; otherwise 1 is followed by whatever the action's writeToParcel
        // emits.
        if (action == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            action.writeToParcel(out, flags)
        }
        // imageUrl comes after the action's nested data, so the reader must finish reading the
        // action before reading it.
        out.writeString(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrimaryButtonDetails> = PrimaryButtonDetailsCreator()

        fun create(
            title: String?,
            titleColor: String?,
            backgroundColor: String?,
            actionName: String?,
            imageUrl: String?
        ) = PrimaryButtonDetails(
            title = title,
            titleColor = titleColor,
            backgroundColor = backgroundColor,
            action = PrimaryButtonAction.fromValue(actionName),
            imageUrl = imageUrl
        )
    }

    class PrimaryButtonDetailsCreator : Parcelable.Creator<PrimaryButtonDetails> {
        override fun createFromParcel(parcel: Parcel): PrimaryButtonDetails {
            return PrimaryButtonDetails(
                title = parcel.readString(),
                titleColor = parcel.readString(),
                backgroundColor = parcel.readString(),
                action = parcel.readInt().takeIf { it != 0 }?.let {
                    PrimaryButtonAction.CREATOR.createFromParcel(
                        parcel
                    )
                },
                imageUrl = parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested length, which the framework uses when
         * unparcelling arrays.
         */
        override fun newArray(size: Int) = arrayOfNulls<PrimaryButtonDetails>(size)

    }
}
