/*
 * Abstract data-binding base for a layout with an icon, a divider and a root ConstraintLayout: a
 * subclass constructor hands those views in, and its implementations of the two abstract setters
 * store the badge count and progress values in the protected fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BadgeProgressBinding extends ViewDataBinding {

  public final AppCompatImageView iconView;

  public final View dividerView;

  public final ConstraintLayout rootLayout;

  protected Integer badgeCount;

  protected float progress;

  protected BadgeProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, View dividerView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.rootLayout = rootLayout;
  }

  public abstract void setBadgeCount(Integer badgeCount);

  public abstract void setProgress(float progress);
}
