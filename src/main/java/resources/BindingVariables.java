package resources;

/** The variable ids of app.BR under this name. */
public final class BindingVariables extends app.BR {
    private BindingVariables() {}
}
