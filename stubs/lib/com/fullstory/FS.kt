// Stand-in for FullStory's Android SDK (com.fullstory.FS), which no registry serves. FullStory
// records sessions and rewrites some platform calls through FS; here each call does only the plain
// platform thing it stands in place of, and the recording calls record nothing.
package com.fullstory

import android.graphics.Bitmap
import android.graphics.Typeface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import okhttp3.OkHttpClient

/** What FullStory hands its ready listener: the session's URL, which without FullStory is none. */
class FSSessionData(val currentSessionURL: String?)

fun interface FSOnReadyListener {
    fun onReady(sessionData: FSSessionData?)
}

object FS {
    /** FullStory adds its network-capture interceptors; without it the builder is left as it is. */
    @JvmStatic
    fun okhttp_addInterceptors(builder: OkHttpClient.Builder) {}

    @JvmStatic
    fun Resources_setImageResource(view: ImageView, resId: Int) = view.setImageResource(resId)

    @JvmStatic
    fun bitmap_recycle(bitmap: Bitmap) = bitmap.recycle()

    @JvmStatic
    fun typefaceCreateDerived(family: Typeface?, style: Int): Typeface = Typeface.create(family, style)

    @JvmStatic
    fun setWebViewClient(webView: WebView, client: WebViewClient) {
        webView.webViewClient = client
    }

    @JvmStatic
    fun trackWebView(webView: WebView) {}

    @JvmStatic
    fun event(name: String, properties: Map<String, Any?>?) {}

    @JvmStatic
    fun identify(uid: String) {}

    /** No session is recorded, so there is no session URL to report. */
    @JvmStatic
    fun setReadyListener(listener: FSOnReadyListener) {
        listener.onReady(FSSessionData(null))
    }

    @JvmStatic
    fun restart() {}
}
