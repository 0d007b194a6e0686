package app.helper;

/** compat.ContextUtils under this name. */
public final class ContextUtils extends compat.ContextUtils {
}
