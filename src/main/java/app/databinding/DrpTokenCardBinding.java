/*
 * Declares the typed binding for the token card layout. It holds the card's views as public final
 * fields, fixed when the binding is built. It also holds four protected variables, three click
 * listeners and a DRPNewToken, which only subclasses write through the abstract setters. Callers
 * inflate the card through the static inflate methods and then set the token and the listeners.
 * The concrete subclass turns those variables into view state and click handling.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.domain.data.drp.DRPNewToken;
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar;
import com.galdatia.android.presentation.general.widgets.button.FilledOutlinedGiveButton;
import com.galdatia.android.presentation.general.widgets.button.PlainSecondaryButton;
import com.galdatia.android.presentation.general.widgets.image.AvatarImageView;
import com.galdatia.android.presentation.general.widgets.text.BodySecondarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryXSmallTextView;
import com.google.android.material.imageview.ShapeableImageView;

import app.res.LayoutIds;

public abstract class DrpTokenCardBinding extends ViewDataBinding {
  public final ConstraintLayout layoutContainer;

  public final BottomNavigationBar bottomNavigationBar;

  public final BottomNavigationBar secondaryBottomNavigationBar;

  public final ConstraintLayout legendLayout;

  public final View dividerView;

  public final AvatarImageView avatarImage;

  public final BodySecondarySmallTextView titleText;

  public final BodySecondarySmallTextView subtitleText;

  public final CardView cardView;

  public final LabelPrimaryXSmallTextView tierLabel;

  public final ShapeableImageView tierIcon;

  public final FilledOutlinedGiveButton primaryButton;

  public final FilledOutlinedGiveButton secondaryButton;

  public final AppCompatTextView seeMoreLabel;

  public final AppCompatTextView givingLabel;

  public final PlainSecondaryButton seeMoreButton;

  public final LabelPrimaryLargeTextView givingTitle;

  public final ConstraintLayout innerLayout;

  /**
   * The subclass reads these listener fields at click time rather than attaching them to views, so
   * replacing one takes effect on the next click.
   */
  protected View.OnClickListener mNavClickListener;

  protected View.OnClickListener mGiveClickListener;

  protected View.OnClickListener optionClickListener;

  protected DRPNewToken token;

  /**
   * Receives views already located in the inflated hierarchy and stores each in its field.
   * _localFieldCount is passed up unchanged to size the base class's observation slots.
   */
  protected DrpTokenCardBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout layoutContainer,
      BottomNavigationBar bottomNavigationBar,
      BottomNavigationBar secondaryBottomNavigationBar,
      ConstraintLayout legendLayout, View dividerView,
      AvatarImageView avatarImage, BodySecondarySmallTextView titleText,
      BodySecondarySmallTextView subtitleText, CardView cardView,
      LabelPrimaryXSmallTextView tierLabel, ShapeableImageView tierIcon,
      FilledOutlinedGiveButton primaryButton,
      FilledOutlinedGiveButton secondaryButton, AppCompatTextView seeMoreLabel,
      AppCompatTextView givingLabel, PlainSecondaryButton seeMoreButton,
      LabelPrimaryLargeTextView givingTitle, ConstraintLayout innerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
    this.bottomNavigationBar = bottomNavigationBar;
    this.secondaryBottomNavigationBar = secondaryBottomNavigationBar;
    this.legendLayout = legendLayout;
    this.dividerView = dividerView;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.cardView = cardView;
    this.tierLabel = tierLabel;
    this.tierIcon = tierIcon;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.seeMoreLabel = seeMoreLabel;
    this.givingLabel = givingLabel;
    this.seeMoreButton = seeMoreButton;
    this.givingTitle = givingTitle;
    this.innerLayout = innerLayout;
  }

  public abstract void setNavClickListener(View.OnClickListener navClickListener);

  public abstract void setGiveClickListener(View.OnClickListener giveClickListener);

  public abstract void setOptionClickListener(View.OnClickListener optionClickListener);

  public abstract void setToken(DRPNewToken token);

  /**
   * Uses DataBindingUtil's default binding component. The card is inflated with no parent and is
   * not attached, so the caller must add binding.getRoot() to a container itself.
   */
  public static DrpTokenCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrpTokenCardBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, LayoutInflater ignores the layout params of the
    // layout's root element, because there is no parent to generate them.
    return inflateInternal(inflater, LayoutIds.drpTokenCard, null, false, component);
  }
}
