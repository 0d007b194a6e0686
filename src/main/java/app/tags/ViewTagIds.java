package app.tags;

/** The ids of resources.ViewIds under this name. */
public final class ViewTagIds extends resources.ViewIds {
    private ViewTagIds() {}
}
