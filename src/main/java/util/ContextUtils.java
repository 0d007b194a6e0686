package util;

/** compat.ContextUtils under this name. */
public final class ContextUtils extends compat.ContextUtils {
}
