package GeneratedResources;

/** The ids of resources.DrawableIds under this name. */
public final class DrawableIds extends resources.DrawableIds {
    private DrawableIds() {}
}
