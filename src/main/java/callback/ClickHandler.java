package callback;

import android.view.View;

/**
 * A data-binding click callback: forwards a view click to its binding with the source id the
 * binding gave it. Bindings name their callback method differently; each overrides one of the
 * Listener methods and the chain below reaches it.
 */
public class ClickHandler implements View.OnClickListener {
    private final Listener listener;
    private final int sourceId;

    public ClickHandler(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        listener.onClick(sourceId, callbackArg_0);
    }

    public interface Listener {
        default void onClick(int sourceId, View callbackArg_0) {
            handleClick(sourceId, callbackArg_0);
        }

        default void handleClick(int sourceId, View callbackArg_0) {
            onCallbackClick(sourceId, callbackArg_0);
        }

        default void onCallbackClick(int sourceId, View callbackArg_0) {
            onClickCallback(sourceId, callbackArg_0);
        }

        default void onClickCallback(int sourceId, View callbackArg_0) {
            onViewClick(sourceId, callbackArg_0);
        }

        default void onViewClick(int sourceId, View callbackArg_0) {
            _internalCallbackOnClick(sourceId, callbackArg_0);
        }

        default void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        }
    }
}
