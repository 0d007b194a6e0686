/*
 * Carries a list of account sign-in types plus a merge-request flag across a Parcel, and
 * MultipleAccountsListCreator reads the same layout back.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.galdatia.android.domain.data.type.AccountSignInType

@Keep
data class MultipleAccountsList(
    val accountTypes: List<AccountSignInType> = emptyList(),
    val mergeRequestSubmitted: Boolean = false
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultipleAccountsList> = MultipleAccountsListCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows where the list ends and the flag begins.
        dest.writeInt(accountTypes.size)
        accountTypes.forEach {
            it.writeToParcel(dest, flags)
        }
        // The flag is stored as an int: 1 for true, 0 for false.
        dest.writeInt(if (mergeRequestSubmitted) 1 else 0)
    }
}
