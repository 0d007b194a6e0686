/*
 * Abstract data-binding base for an item that shows an image, a divider and a container layout,
 * plus two bindable values that subclasses assign and apply.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressItemBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Stays null until a subclass assigns it; this class has no setter for it.
   */
  @Nullable
  protected Integer count;

  /**
   * Defaults to 0.0f until a subclass assigns it.
   */
  protected float progress;

  protected ProgressItemBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView imageView, View divider, ConstraintLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.divider = divider;
    this.container = container;
  }
}
