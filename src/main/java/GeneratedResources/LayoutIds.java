package GeneratedResources;

/** The ids of resources.LayoutIds under this name. */
public final class LayoutIds extends resources.LayoutIds {
    private LayoutIds() {}
}
