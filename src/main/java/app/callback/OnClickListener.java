/*
 * Like app.callback.ClickHandler, it hands both arguments unchanged to callback.ClickHandler.
 */
package app.callback;

/** callback.ClickHandler under this name. */
public final class OnClickListener extends callback.ClickHandler {
  public OnClickListener(Listener listener, int sourceId) {
    super(listener, sourceId);
  }
}
