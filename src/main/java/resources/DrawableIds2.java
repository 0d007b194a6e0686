package resources;

/** The ids of resources.FontIds under this name. */
public final class DrawableIds2 extends FontIds {
    private DrawableIds2() {}
}
