/*
 * Rebuilds a LoginTypesList by reading the element count, then that many sign-in types, in the
 * same order that LoginTypesList writes them.
 */
package com.galdatia.android.domain.data

import android.os.Parcel
import android.os.Parcelable
import com.galdatia.android.domain.data.type.AccountSignInType

class LoginTypesListCreator : Parcelable.Creator<LoginTypesList> {
    override fun createFromParcel(parcel: Parcel): LoginTypesList {
        val sizeOfList = parcel.readInt()
        return LoginTypesList(
            loginTypes = buildList {
                // With a count of 0, repeat runs nothing and the list stays empty.
                repeat(sizeOfList) {
                    add(AccountSignInType.CREATOR.createFromParcel(parcel))
                }
            }
        )
    }

    override fun newArray(size: Int): Array<LoginTypesList?> {
        return arrayOfNulls(size)
    }
}
