package app.resources;

/** The ids of resources.TextAppearanceRes under this name. */
public final class TextAppearanceRes extends resources.TextAppearanceRes {
    private TextAppearanceRes() {}
}
