package app.callback;

/** The binding click callback under the name these bindings import. */
public class OnClickListener extends callback.ClickHandler {
    public OnClickListener(Listener listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface Listener extends callback.ClickHandler.Listener {
    }
}
