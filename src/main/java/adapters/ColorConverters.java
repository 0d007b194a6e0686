package adapters;

import android.graphics.drawable.ColorDrawable;

import androidx.databinding.adapters.Converters;

/** The data-binding library's colour-to-drawable conversion under the name the bindings call. */
public final class ColorConverters {
  public static ColorDrawable createColorDrawable(int color) {
    return Converters.convertColorToDrawable(color);
  }
}
