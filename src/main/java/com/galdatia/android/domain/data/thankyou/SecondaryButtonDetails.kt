/*
 * Holds the title, colours, action and image URL of a secondary button and moves them across
 * Android parcels. Code that has the action as a raw string builds an instance with create.
 * writeToParcel and CREATOR must keep the same field order, with a presence flag written just
 * before the nested action.
 */
package com.galdatia.android.domain.data.thankyou

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.galdatia.android.domain.data.type.SecondaryButtonAction

@Keep
data class SecondaryButtonDetails(
        val title: String?,
        val titleColor: String?,
        val backgroundColor: String?,
        val action: SecondaryButtonAction?,
        val imageUrl: String?,
): Parcelable {

    companion object {
        // Builds the details from the raw action value.
        fun create(title: String?,
                   titleColor: String?,
                   backgroundColor: String?,
                   action: String?,
                   imageUrl: String?) : SecondaryButtonDetails {
            return SecondaryButtonDetails (
                title = title,
                titleColor = titleColor,
                backgroundColor = backgroundColor,
                action = SecondaryButtonAction.fromValue(action),
                imageUrl = imageUrl
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SecondaryButtonDetails> = object : Parcelable.Creator<SecondaryButtonDetails> {
            override fun createFromParcel(parcel: Parcel): SecondaryButtonDetails {
                // Reads fields in the order writeToParcel wrote them. A flag of 0 means no action
                // bytes follow, so the action reader is skipped and the next string read is
                // imageUrl.
                return SecondaryButtonDetails(
                        title = parcel.readString(),
                        titleColor = parcel.readString(),
                        backgroundColor = parcel.readString(),
                        action = if (parcel.readInt() == 0) null else SecondaryButtonAction.CREATOR.createFromParcel(parcel),
                        imageUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SecondaryButtonDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(titleColor)
        out.writeString(backgroundColor)
        // The 0/1 flag tells createFromParcel whether nested action bytes follow. Without it, a
        // null action could not be told apart from the start of imageUrl.
        if (action == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The action appends its own bytes here, so its layout has to match what
            // SecondaryButtonAction.CREATOR reads back.
            action.writeToParcel(out, flags)
        }
        out.writeString(imageUrl)
    }
}
