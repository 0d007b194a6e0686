package app.resources;

/** The ids of resources.FontIds under this name. */
public final class FontIds extends resources.FontIds {
    private FontIds() {}
}
