package generatedresources;

/** The ids of resources.ColorIds under this name. */
public final class ColorIds extends resources.ColorIds {
    private ColorIds() {}
}
