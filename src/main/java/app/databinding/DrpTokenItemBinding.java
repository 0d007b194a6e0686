/*
 * Declares the binding for a token list item. It exposes the item's image and label views as
 * public final fields and has no data variables, so callers fill the views directly. The static
 * inflate methods take a parent and an attachToRoot flag and inflate the item layout with the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.general.widgets.image.CircularImageView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondarySmallTextView;
import com.google.android.material.imageview.ShapeableImageView;

import app.res.LayoutIds;

public abstract class DrpTokenItemBinding extends ViewDataBinding {
  public final LabelSecondarySmallTextView titleLabel;

  public final ConstraintLayout itemLayout;

  public final LabelPrimaryMediumTextView subtitleLabel;

  public final ShapeableImageView itemIcon;

  public final ConstraintLayout itemContainer;

  public final LabelSecondarySmallTextView valueLabel;

  public final CircularImageView avatarImage;

  /**
   * Stores the views that the subclass found. itemLayout is the layout's root, since the subclass
   * passes slot 0 for it.
   */
  protected DrpTokenItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LabelSecondarySmallTextView titleLabel,
      ConstraintLayout itemLayout, LabelPrimaryMediumTextView subtitleLabel,
      ShapeableImageView itemIcon, ConstraintLayout itemContainer,
      LabelSecondarySmallTextView valueLabel, CircularImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLabel = titleLabel;
    this.itemLayout = itemLayout;
    this.subtitleLabel = subtitleLabel;
    this.itemIcon = itemIcon;
    this.itemContainer = itemContainer;
    this.valueLabel = valueLabel;
    this.avatarImage = avatarImage;
  }

  /**
   * Passing a parent with attachToRoot false lets LayoutInflater apply the parent's layout params
   * to the item root without adding the view to that parent. This leaves adding the view to the
   * caller.
   */
  public static DrpTokenItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrpTokenItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, LayoutIds.drpTokenItem, root, attachToRoot, component);
  }
}
