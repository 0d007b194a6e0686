package helpers;

/** compat.ContextUtils' drawable loading under the name the bindings call. */
public final class DrawableHelper extends compat.ContextUtils {
  public static android.graphics.drawable.Drawable get(android.content.Context context, int resId) {
    return getDrawable(context, resId);
  }
}
