package app.home.module

import android.webkit.JavascriptInterface

/**
 * A JavaScript bridge used to allow the native Android code
 * to respond to an action taken in a WebView.
 *
 * This class exposes a method that can be called from JavaScript
 * to dismiss the WebView.
 *
 * @param onDismiss A callback to be invoked when the dismiss event is triggered.
 */
class DismissBannerBridge(private val onDismiss: () -> Unit) {

  /**
   * Called by JavaScript when the dismiss action is triggered.
   * This invokes the [onDismiss] function.
   */
  @JavascriptInterface
  fun dismissBanner() {
    // JavaScript interface methods run on a WebView background thread, so onDismiss must not touch
    // views directly.
    onDismiss()
  }
}
