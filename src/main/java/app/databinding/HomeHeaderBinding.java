/*
 * Abstract binding for the home_header layout. It stores eleven views, from the image and badge to
 * the card, action icon and subtitle, in public final fields, and takes a HomeModule.HeaderModule
 * through an abstract setter. Instances come from inflate, which inflates Layouts.home_header
 * through ViewDataBinding.inflateInternal, while HomeHeaderBindingImpl provides the view lookup
 * and the text and click binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.home.module.HomeModule;
import resources.Layouts;

import com.galdatia.android.presentation.general.view.ImageView;
import com.galdatia.android.presentation.general.widgets.form.ClickableIcon;
import com.galdatia.android.presentation.general.widgets.text.BodySecondarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryCapsXSmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView;

public abstract class HomeHeaderBinding extends ViewDataBinding {
  public final ImageView image;

  public final ConstraintLayout root;

  public final AppCompatImageView badge;

  public final Guideline guideline;

  public final LabelPrimaryLargeTextView titleText;

  public final LabelPrimaryCapsXSmallTextView captionText;

  public final CardView card;

  public final ClickableIcon actionIcon;

  public final ConstraintLayout contentLayout;

  public final AppCompatImageView arrowIcon;

  public final BodySecondarySmallTextView subtitleText;

  /**
   * The implementation reads this view model both when binding the caption text and inside click
   * handling.
   */
  protected HomeModule.HeaderModule viewModel;

  /**
   * The field named root is a ConstraintLayout inside the layout, distinct from _root, the view
   * this binding is attached to; the implementation passes bindings[3] here and keeps bindings[0]
   * separately.
   */
  protected HomeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ConstraintLayout root, AppCompatImageView badge, Guideline guideline,
      LabelPrimaryLargeTextView titleText, LabelPrimaryCapsXSmallTextView captionText,
      CardView card, ClickableIcon actionIcon, ConstraintLayout contentLayout,
      AppCompatImageView arrowIcon, BodySecondarySmallTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.root = root;
    this.badge = badge;
    this.guideline = guideline;
    this.titleText = titleText;
    this.captionText = captionText;
    this.card = card;
    this.actionIcon = actionIcon;
    this.contentLayout = contentLayout;
    this.arrowIcon = arrowIcon;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable HomeModule.HeaderModule viewModel);

  /**
   * Uses the default binding component; with attachToRoot false and a non-null root, root only
   * supplies layout parameters.
   */
  @NonNull
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument inflate relies on this overload; component is passed through to the
    // binding that inflateInternal creates.
    return ViewDataBinding.<HomeHeaderBinding>inflateInternal(inflater, Layouts.home_header, root, attachToRoot, component);
  }
}
