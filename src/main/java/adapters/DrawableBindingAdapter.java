package adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.adapters.ImageViewBindingAdapter;

/** Sets an image view's drawable through the data-binding library's image adapter. */
public final class DrawableBindingAdapter {
  public static void setDrawable(ImageView view, Drawable drawable) {
    ImageViewBindingAdapter.setImageDrawable(view, drawable);
  }
}
