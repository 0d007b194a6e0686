package resources;

/** The ids of resources.StringIds under this name. */
public final class StringResources extends StringIds {
    private StringResources() {}
}
