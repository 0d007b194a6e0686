package resources;

/** The ids of resources.LayoutIds under this name. */
public final class Layouts extends LayoutIds {
    private Layouts() {}
}
