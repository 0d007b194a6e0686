package materialresources;

/** The ids of resources.ViewIds under this name. */
public final class ViewIds extends resources.ViewIds {
    private ViewIds() {}
}
