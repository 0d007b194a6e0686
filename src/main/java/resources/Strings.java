package resources;

/** The ids of resources.StringIds under this name. */
public final class Strings extends StringIds {
    private Strings() {}
}
