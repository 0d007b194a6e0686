package app.resources;

/** The ids of resources.StringIds under this name. */
public final class Strings extends resources.StringIds {
    private Strings() {}
}
