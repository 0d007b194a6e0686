/*
 * Holds a memo template's id and description and writes them to a Parcel as a long and then a
 * string, the order MemoTemplateCreator reads them in.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MemoTemplate(
    val id: Long,
    val description: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemoTemplate> = MemoTemplateCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(description)
    }
}
