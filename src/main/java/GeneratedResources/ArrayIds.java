package GeneratedResources;

/** The ids of resources.ArrayIds under this name. */
public final class ArrayIds extends resources.ArrayIds {
    private ArrayIds() {}
}
