package adapters;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.view.ViewCompat;

/** The data-binding library's view adapters (setBackground, setOnClick) and a background tint. */
public class BackgroundBindingAdapters extends androidx.databinding.adapters.ViewBindingAdapter {
  public static void setBackgroundTint(View view, ColorStateList tint) {
    ViewCompat.setBackgroundTintList(view, tint);
  }
}
