package res;

/** The ids of resources.ViewIds under this name. */
public final class Ids extends resources.ViewIds {
    private Ids() {}
}
