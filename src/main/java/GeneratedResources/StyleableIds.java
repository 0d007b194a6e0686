package GeneratedResources;

/** The ids of resources.StyleableIds under this name. */
public final class StyleableIds extends resources.StyleableIds {
    private StyleableIds() {}
}
