package app.adapters;

/** adapters.ColorUtils under this name. */
public final class ColorUtils extends adapters.ColorUtils {
}
