package app;

/** The id holders of package resources under this name. */
public final class GeneratedResources {
    public static final class LayoutIds extends resources.LayoutIds {
        private LayoutIds() {}
    }
    public static final class ViewIds extends resources.ViewIds {
        private ViewIds() {}
    }
    private GeneratedResources() {}
}
