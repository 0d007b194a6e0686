/*
 * Represents one social-proof entry (text, type, timestamp, image) as a Parcelable. writeToParcel
 * and createFromParcel walk the same five fields in the same order, and the type is handed to
 * SocialProofType's own parcel code.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.galdatia.android.domain.data.type.SocialProofType

@Keep
data class SocialProofItem(
    val title: String = "",
    val message: String = "",
    val socialProofType: SocialProofType = SocialProofType.UNKNOWN,
    val date: Long = 0L,
    val image: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(message)
        // The type writes itself at this point, so reading must call its CREATOR between message
        // and date.
        socialProofType.writeToParcel(out, flags)
        out.writeLong(date)
        out.writeString(image)
    }

    companion object CREATOR : Parcelable.Creator<SocialProofItem> {
        override fun createFromParcel(parcel: Parcel): SocialProofItem {
            // A null string here throws; the empty-string defaults apply only when constructing
            // directly, not when reading a parcel.
            return SocialProofItem(
                title = parcel.readString()!!,
                message = parcel.readString()!!,
                socialProofType = SocialProofType.CREATOR.createFromParcel(parcel),
                date = parcel.readLong(),
                image = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SocialProofItem?> {
            return arrayOfNulls(size)
        }
    }
}
