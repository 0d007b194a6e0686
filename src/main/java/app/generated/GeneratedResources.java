package app.generated;

/** The id holders of package resources under this name. */
public final class GeneratedResources {
    public static final class LayoutIds extends resources.LayoutIds {
        private LayoutIds() {}
    }
    public static final class ViewIds extends resources.ViewIds {
        private ViewIds() {}
    }
    public static final class BindingVariables extends app.BR {
        private BindingVariables() {}
    }
    private GeneratedResources() {}
}
