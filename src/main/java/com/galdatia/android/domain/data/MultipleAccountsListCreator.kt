/*
 * Rebuilds a MultipleAccountsList by reading the count, then that many sign-in types, then the
 * flag int.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import com.galdatia.android.domain.data.type.AccountSignInType

class MultipleAccountsListCreator : Parcelable.Creator<MultipleAccountsList> {
    override fun createFromParcel(parcel: Parcel): MultipleAccountsList {
        val sizeOfList = parcel.readInt()
        return MultipleAccountsList(
            accountTypes = buildList {
                repeat(sizeOfList) {
                    add(AccountSignInType.CREATOR.createFromParcel(parcel))
                }
            },
            mergeRequestSubmitted = parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<MultipleAccountsList?> {
        return arrayOfNulls(size)
    }
}
