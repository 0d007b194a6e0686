package res;

/** The ids of resources.DrawableIds under this name. */
public final class Drawables extends resources.DrawableIds {
    private Drawables() {}
}
