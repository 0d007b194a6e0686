package app.home.module

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * [WebViewClient] that injects JavaScript into the loaded banner page.
 *
 * This client swaps the banner icons and hooks the dismiss icon up to the
 * native `Android.dismissBanner()` bridge.
 *
 * @param showBanner Whether the icon toggle and dismiss handler should be injected once the page has loaded.
 * @param isReadyToDismiss Whether the dismiss icon should be shown instead of the view icon.
 * @param onContentLoaded Callback that is invoked when the page finishes loading, passing a boolean that indicates whether the content is missing (blank page or load error).
 * @param onSelectBanner Callback that is invoked when the user clicks on a banner link, passing the URL of the clicked banner.
 */
class BannerWebViewClient(
  private val showBanner: Boolean,
  private val isReadyToDismiss: () -> Boolean,
  private val onContentLoaded: (Boolean) -> Unit,
  private val onSelectBanner: (Uri) -> Unit
) : WebViewClient() {
  /**
   * Set by either error callback and never reset. After one failed load, every later
   * onPageFinished on this client reports missing content.
   */
  private var pageFailed = false

  /**
   * The ID of the element that represents the 'view' icon.
   * This ID is used to toggle visibility of the view icon when switching states.
   */
  private val viewIconId = "banner__view-icon"

  /**
   * The ID of the element that represents the 'dismiss'(x) icon.
   * This ID is used to toggle visibility of the dismiss icon and to set the onClick listener.
   */
  private val dismissIconId = "banner__dismiss-icon"
  /**
   * Works only if the WebView exposes a DismissBannerBridge under the name "Android".
   */
  private fun injectDismissHandler(view: WebView) {
    view.evaluateJavascript(
      "document.getElementById('$dismissIconId').onclick = " +
          "function(){Android.dismissBanner();};"
    ) { }
  }

  /**
   * isReadyToDismiss is read at injection time. Exactly one of the two icons ends up visible.
   */
  private fun injectIconToggle(view: WebView) {
    view.evaluateJavascript(
      "document.getElementById('${
        if (isReadyToDismiss()) dismissIconId else viewIconId
      }" +
          "').style.display = 'block'; " +
          "document.getElementById('${
            if (isReadyToDismiss()) viewIconId else dismissIconId
          }" +
          "').style.display = 'none';"
    ) { }
  }

  override fun onPageFinished(view: WebView, url: String) {
    super.onPageFinished(view, url)
    view.evaluateJavascript(
      "(function() { return document.body.childElementCount; })();",
    ) { response ->
      val contentDoesNotExist = (response == "0" || pageFailed)

      // Injection needs both loaded content and showBanner. onContentLoaded below still fires either
      // way.
      if (!contentDoesNotExist && showBanner) {
        injectIconToggle(view)
        injectDismissHandler(view)
      }
      // Passes true when content is missing.
      onContentLoaded(contentDoesNotExist)
    }
  }

  override fun onReceivedError(
    view: WebView?,
    request: WebResourceRequest?,
    error: WebResourceError?
  ) {
    super.onReceivedError(view, request, error)
    pageFailed = true
  }

  override fun onReceivedHttpError(
    view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?
  ) {
    super.onReceivedHttpError(view, request, errorResponse)
    pageFailed = true
  }

  /**
   * A request without a URL is left to the WebView. Any other URL goes to onSelectBanner, and
   * returning true keeps the WebView from navigating itself.
   */
  override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
    val url = request?.url ?: return false
    onSelectBanner(url)
    return true
  }
}
