/*
 * Gives typed access to the seven views of the layout identified by LayoutIds.INFO_CARD and
 * declares three binding variables, a button label and two click listeners, each with a public
 * getter and an abstract setter. The concrete subclass implements the setters so that changes
 * reach the views on the next binding pass. Instances come only from inflate, which never attaches
 * the root to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdatia.android.presentation.general.widgets.button.FilledButton;
import com.galdatia.android.presentation.general.widgets.text.BodySecondaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.HeadingPrimarySmallTextView;
import com.google.android.material.button.MaterialButton;
import resources.LayoutIds;

public abstract class InfoCardBinding extends androidx.databinding.ViewDataBinding {
  public final BodySecondaryMediumTextView bodyText;

  public final FilledButton filledButton;

  public final AppCompatImageView iconImage;

  public final MaterialButton actionButton;

  public final ConstraintLayout rootLayout;

  public final HeadingPrimarySmallTextView titleText;

  public final CardView cardView;

  /**
   * Null until setButtonText is called.
   */
  protected String buttonText;

  protected View.OnClickListener primaryClickListener;

  protected View.OnClickListener secondaryClickListener;

  protected InfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, BodySecondaryMediumTextView bodyText, AppCompatImageView iconImage,
      HeadingPrimarySmallTextView titleText, FilledButton filledButton, MaterialButton actionButton,
      CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bodyText = bodyText;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.filledButton = filledButton;
    this.actionButton = actionButton;
    this.cardView = cardView;
  }

  /**
   * Getters read the protected fields directly, so they return the last value stored even before
   * bindings have run.
   */
  public String getButtonText() {
    return buttonText;
  }

  public View.OnClickListener getPrimaryClickListener() {
    return primaryClickListener;
  }

  public View.OnClickListener getSecondaryClickListener() {
    return secondaryClickListener;
  }

  public abstract void setButtonText(String buttonText);

  public abstract void setPrimaryClickListener(View.OnClickListener primaryClickListener);

  public abstract void setSecondaryClickListener(View.OnClickListener secondaryClickListener);

  /**
   * Only an inflater is taken: the layout is inflated with no parent and not attached, so the
   * caller must add the root to a container itself.
   */
  public static InfoCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoCardBinding inflate(LayoutInflater inflater, Object component) {
    // Passing a null parent means the root's layout parameters are not taken from any container.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
      LayoutIds.INFO_CARD, null, false, component);
  }
}
