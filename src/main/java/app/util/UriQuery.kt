/*
 * Turns a Uri's query into a name-to-value map, keeping the names in their original order.
 */
package app.util

import android.net.Uri

fun Uri.queryParameterMap(): Map<String, Any> {
    return queryParameterNames
        .mapNotNull { getQueryParameter(it)?.let { param -> it to param } }
        .toMap(LinkedHashMap<String, Any>())
}
