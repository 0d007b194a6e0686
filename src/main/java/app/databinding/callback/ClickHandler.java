package app.databinding.callback;

/** The binding click callback under the name these bindings import. */
public class ClickHandler extends callback.ClickHandler {
    public ClickHandler(Listener listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface Listener extends callback.ClickHandler.Listener {
    }
}
