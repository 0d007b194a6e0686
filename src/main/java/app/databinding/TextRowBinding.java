/*
 * Declares the icon and label views of a single row and three bindable values: the click listener,
 * a highlight flag and the label text, with abstract setters for a subclass to implement. inflate
 * takes a parent and an attach flag, so the row can be created inside a list or another container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * Row with an icon and a label.
 */
public abstract class TextRowBinding extends ViewDataBinding {

  public final AppCompatImageView iconView;

  public final TextView labelView;

  protected View.OnClickListener mClickListener;

  /**
   * Boxed, so null is allowed; the implementation passes it unchanged to the view helpers.
   */
  protected Boolean mHighlighted;

  protected String mText;

  protected TextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.labelView = labelView;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setHighlighted(Boolean highlighted);

  public abstract void setText(String text);

  /**
   * When attachToRoot is true the row is added to root during inflation; when it is false, root
   * only supplies layout parameters.
   */
  public static TextRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextRowBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (TextRowBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.textRow, root, attachToRoot,
        bindingComponent);
  }
}
