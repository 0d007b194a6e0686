package content;

/** compat.ContextUtils under this name. */
public final class DrawableResources extends compat.ContextUtils {
}
