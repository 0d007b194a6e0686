/*
 * Passes its listener and source id straight to callback.ClickHandler, adding nothing.
 */
package app.databinding.callback;

/** callback.ClickHandler under this name. */
public final class ClickHandler extends callback.ClickHandler {
  public ClickHandler(Listener listener, int sourceId) {
    super(listener, sourceId);
  }
}
