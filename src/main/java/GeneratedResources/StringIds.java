package GeneratedResources;

/** The ids of resources.StringIds under this name. */
public final class StringIds extends resources.StringIds {
    private StringIds() {}
}
