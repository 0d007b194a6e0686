package resources;

/** The ids of resources.DrawableIds under this name. */
public final class Drawables extends DrawableIds {
    private Drawables() {}
}
