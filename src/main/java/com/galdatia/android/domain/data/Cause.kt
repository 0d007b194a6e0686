/*
 * Holds a cause with its envelopes and sends it through an Android Parcel; createFromParcel reads
 * fields in exactly the order writeToParcel writes them, with Envelope's own parcel form nested
 * inside.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Cause(
    val id: String = "",
    val name: String = "",
    val description: String = "",
    val envelopes: List<Envelope> = emptyList(),
    val imageUrl: String = ""
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(description)
        // Envelope count first, then each envelope
        out.writeInt(envelopes.size)
        // Envelopes are written back to back, so the count before them is how the reader knows
        // where they stop and imageUrl starts.
        envelopes.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<Cause> {
        override fun createFromParcel(parcel: Parcel) = Cause(
            id = parcel.readString()!!,
            name = parcel.readString()!!,
            description = parcel.readString()!!,
            envelopes = mutableListOf<Envelope>().also { list ->
                val size = parcel.readInt()
                // With a count of zero the loop is skipped, giving an empty list.
                repeat(size) {
                    list.add(Envelope.CREATOR.createFromParcel(parcel))
                }
            },
            imageUrl = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Cause?> = arrayOfNulls(size)
    }

}
