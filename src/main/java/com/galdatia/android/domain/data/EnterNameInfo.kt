/*
 * Carries name-entry state (auth-flow flag, new-user flag and the entered name) through an Android
 * Parcel with hand-written parceling. writeToParcel and EnterNameInfoCreator must handle the
 * fields in the same order, because reads are positional.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class EnterNameInfo(
    val isAuthFlow: Boolean = false,
    val isNewUser: Boolean = false,
    val name: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(if(isAuthFlow) 1 else 0)
            writeInt(if(isNewUser) 1 else 0)
            writeString(name)
        }
    }

    class EnterNameInfoCreator :  Parcelable.Creator<EnterNameInfo> {
        override fun createFromParcel(source: Parcel): EnterNameInfo {
            // Reads follow write order: auth flag, then new-user flag, then name. Any nonzero int
            // counts as true, and !! throws if the name slot holds null.
            return EnterNameInfo(
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<EnterNameInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnterNameInfo> = EnterNameInfoCreator()
    }
}
