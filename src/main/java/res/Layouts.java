package res;

/** The ids of resources.LayoutIds under this name. */
public final class Layouts extends resources.LayoutIds {
    private Layouts() {}
}
