/*
 * Wraps the androidx Converters in static methods. getColor yields a ColorDrawable of the given
 * colour int, and the other two yield a single-colour ColorStateList.
 */
package adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;

import androidx.databinding.adapters.Converters;

/** The data-binding library's colour conversions under the names the bindings call. */
public class ColorUtils {
  public static ColorDrawable getColor(int color) {
    return Converters.convertColorToDrawable(color);
  }

  public static ColorStateList toColorStateList(int color) {
    return Converters.convertColorToColorStateList(color);
  }

  /**
   * Same call and result as toColorStateList; either name can be used.
   */
  public static ColorStateList tintList(int color) {
    return Converters.convertColorToColorStateList(color);
  }
}
