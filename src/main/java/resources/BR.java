package resources;

/** The variable ids of app.BR under this name. */
public final class BR extends app.BR {
    private BR() {}
}
