/*
 * Holds typed references to the views of the layout that inflate creates, plus two binding
 * variables: a loading flag and an action click listener. A concrete subclass turns those
 * variables into view updates. The constructor receives every view already resolved and stores
 * each in a public final field, so callers reach views without lookups. Callers create instances
 * through inflate: the three-argument form supplies the default binding component, and the
 * deprecated four-argument form hands everything to inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdatia.android.presentation.general.widgets.button.FilledTintedUtilityButton;
import com.galdatia.android.presentation.general.widgets.button.PlainPrimaryButton;
import com.galdatia.android.presentation.general.widgets.button.PlainSecondaryButton;
import com.galdatia.android.presentation.general.widgets.image.MatchWidthImageView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelUtilitySuccessMediumTextView;
import resources.LayoutIds;

public abstract class ActionButtonsBinding extends androidx.databinding.ViewDataBinding {
  public final PlainSecondaryButton secondaryButton;

  public final MatchWidthImageView heroImage;

  public final FilledTintedUtilityButton tintedButton;

  public final ProgressBar progressBar1;

  public final ConstraintLayout contentLayout;

  public final View dividerView;

  public final LabelUtilitySuccessMediumTextView successLabel;

  public final PlainPrimaryButton primaryButton;

  /**
   * Boxed, so it is null until first set; the subclass decides how null is shown.
   */
  protected Boolean showLoading;

  /**
   * Only the field is declared here, with no abstract setter on this type, so callers set it
   * through setVariable or the concrete class.
   */
  protected View.OnClickListener onActionClickListener;

  public final AppCompatImageView startIcon;

  public final AppCompatImageView endIcon;

  public final ProgressBar progressBar2;

  public final LabelPrimaryMediumTextView primaryLabel;

  public final TextView titleLabel;

  protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlainSecondaryButton secondaryButton, ConstraintLayout contentLayout,
      MatchWidthImageView heroImage, AppCompatImageView startIcon, TextView titleLabel,
      AppCompatImageView endIcon, LabelPrimaryMediumTextView primaryLabel,
      LabelUtilitySuccessMediumTextView successLabel, ProgressBar progressBar1, View dividerView,
      PlainPrimaryButton primaryButton, FilledTintedUtilityButton tintedButton, ProgressBar progressBar2) {
    // _localFieldCount is the number of observable fields the subclass tracks, and the base class
    // needs it before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.heroImage = heroImage;
    this.startIcon = startIcon;
    this.titleLabel = titleLabel;
    this.endIcon = endIcon;
    this.primaryLabel = primaryLabel;
    this.successLabel = successLabel;
    this.progressBar1 = progressBar1;
    this.dividerView = dividerView;
    this.primaryButton = primaryButton;
    this.tintedButton = tintedButton;
    this.progressBar2 = progressBar2;
  }

  /**
   * Abstract so code holding this type can change the loading state; the subclass records the
   * change and schedules a rebind.
   */
  public abstract void setShowLoading(Boolean showLoading);

  public static ActionButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // supplies layout parameters and may be null.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    // inflateInternal inflates LayoutIds.PAYMENT_INSTRUMENT_VIEW and returns the binding for that
    // layout, cast to this type.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
      LayoutIds.PAYMENT_INSTRUMENT_VIEW, parent, attachToParent, component);
  }
}
