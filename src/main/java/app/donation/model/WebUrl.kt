/*
 * Keeps a string only when Android's URLUtil.isNetworkUrl accepts it as an http or https URL.
 */
package app.donation.model

import android.webkit.URLUtil

class WebUrl private constructor(val value: String) {

    companion object {
        fun createOrNull(string: String): WebUrl? {
            return if (URLUtil.isNetworkUrl(string)) {
                WebUrl(string)
            } else {
                null
            }
        }
    }
}
