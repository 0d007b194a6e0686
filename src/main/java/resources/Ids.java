package resources;

/** The ids of resources.ViewIds under this name. */
public final class Ids extends ViewIds {
    private Ids() {}
}
