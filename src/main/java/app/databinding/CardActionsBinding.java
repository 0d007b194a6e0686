/*
 * Declares the view references and click-listener slots for the card-with-actions layout and
 * leaves the four setters abstract for a subclass to implement. Callers get an instance through
 * inflate, which inflates LayoutIds.cardActions with the default binding component and casts the
 * result. The subclass stores the listener fields and reads them when one of the card's views is
 * clicked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.general.widgets.button.FilledButton;
import com.galdatia.android.presentation.general.widgets.text.HeadingPrimarySmallTextView;
import com.google.android.material.button.MaterialButton;

import resources.LayoutIds;

public abstract class CardActionsBinding extends ViewDataBinding {
  public final CardView cardView;

  public final MaterialButton primaryButton;

  public final ConstraintLayout contentLayout;

  public final AppCompatImageView iconView;

  public final HeadingPrimarySmallTextView titleText;

  public final FilledButton filledButton;

  public final MaterialButton secondaryButton;

  /**
   * Protected so the implementing subclass can read them when a click happens; each may be null,
   * and then a click on that view does nothing.
   */
  protected View.OnClickListener mPrimaryClickListener;

  protected View.OnClickListener mRootClickListener;

  protected View.OnClickListener mFilledClickListener;

  protected View.OnClickListener mSecondaryClickListener;

  /**
   * Receives views that the subclass has already located and keeps them as final fields; the
   * superclass gets the binding component, the root and the local observable field count.
   */
  protected CardActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, MaterialButton primaryButton, ConstraintLayout contentLayout, AppCompatImageView iconView,
      HeadingPrimarySmallTextView titleText, FilledButton filledButton,
      MaterialButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.primaryButton = primaryButton;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.titleText = titleText;
    this.filledButton = filledButton;
    this.secondaryButton = secondaryButton;
  }

  public abstract void setPrimaryClickListener(View.OnClickListener primaryClickListener);

  public abstract void setRootClickListener(View.OnClickListener rootClickListener);

  public abstract void setFilledClickListener(View.OnClickListener filledClickListener);

  public abstract void setSecondaryClickListener(View.OnClickListener secondaryClickListener);

  /**
   * Inflates with no parent, so the returned root is detached and the caller must add it to a
   * hierarchy.
   */
  public static CardActionsBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardActionsBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    // Passes a null parent and false for attach, then casts; the cast holds only if the binding
    // produced for this layout extends this class.
    return (CardActionsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.cardActions, null, false,
        bindingComponent);
  }
}
