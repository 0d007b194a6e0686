package app.strings;

/** The id holders of package resources under this name. */
public final class GeneratedResources {
    public static final class StringIds extends resources.StringIds {
        private StringIds() {}
    }
    private GeneratedResources() {}
}
