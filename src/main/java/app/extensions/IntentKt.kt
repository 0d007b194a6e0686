/*
 * Reads required Intent extras. A missing string or parcelable throws IllegalArgumentException,
 * and a missing parcelable list throws NullPointerException at !!.
 */
package app.extensions

import android.content.Intent
import android.os.Parcelable

inline fun <reified Type : Parcelable> Intent.getParcelableArrayListExtraOrFail(key: String): List<Type> {
    return requireNotNull(getParcelableArrayListExtra<Type>(key)!!.toList())
}

inline fun <reified Type : Parcelable> Intent.getParcelableExtraOrFail(key: String): Type {
    return requireNotNull<Type>(getParcelableExtra<Type>(key))
}

fun Intent.getStringExtraOrFail(key: String): String {
    return requireNotNull(getStringExtra(key))
}
