/*
 * Carries sign-in types across a Parcel, written as a count followed by each element in order, for
 * LoginTypesListCreator to read back.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.galdatia.android.domain.data.type.AccountSignInType

@Keep
data class LoginTypesList(
    val loginTypes: List<AccountSignInType> = emptyList()
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginTypesList> = LoginTypesListCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // An empty list writes only 0.
        dest.writeInt(loginTypes.size)
        loginTypes.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
