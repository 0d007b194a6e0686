package app.util

import android.content.res.Resources
import common.R

fun localizeValue(resources: Resources, value: String?): String? {
    // Null values and values of two characters or fewer are returned as they are.
    if (value == null || value.count() <= 2) {
        return value
    }
    val localeIndex = resources.getStringArray(R.array.lookup_keys).indexOfFirst {
        it.equals(value, ignoreCase = true)
    }
    // Each key shares its index with its value. A key at index 3 gives values[3], and a miss gives
    // -1, so the original value is returned.
    return resources.getStringArray(R.array.lookup_values).getOrNull(
        localeIndex
    ) ?: value
}
