/*
 * Abstract binding for the envelope-choosing layout: the constructor receives ten views already
 * looked up and stores each in a public final field, and two abstract setters accept an
 * EditRecurringChooseEnvelopeFragmentViewModel and a click listener. ChooseEnvelopeBindingImpl
 * supplies the view lookup and the binding logic, while this class fixes the field set that
 * callers and that subclass share.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatia.android.presentation.features.profile.recurring.edit.fragment.EditRecurringChooseEnvelopeFragmentViewModel;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryXLargeTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryXLargeTextView;
import com.google.android.material.button.MaterialButton;

public abstract class ChooseEnvelopeBinding extends ViewDataBinding {
  public final LabelSecondaryXLargeTextView envelopeSubtitleText;

  public final LinearLayout envelopeContainer;

  public final LabelPrimaryXLargeTextView headerText;

  public final MaterialButton saveButton;

  public final RecyclerView envelopeRecycler;

  public final View divider;

  public final ConstraintLayout footer;

  public final LabelPrimaryLargeTextView footerText;

  public final ConstraintLayout rootLayout;

  public final View bottomDivider;

  /**
   * Set by the implementation's setViewModel; protected so the subclass can read it.
   */
  protected EditRecurringChooseEnvelopeFragmentViewModel viewModel;

  /**
   * The implementation forwards save-button clicks to this listener; while it is null, clicks are
   * ignored.
   */
  protected View.OnClickListener clickListener;

  /**
   * Parameter order must match the casts in ChooseEnvelopeBindingImpl, which passes bindings by
   * index; swapping two same-typed views, such as the two ConstraintLayouts or two plain Views,
   * would compile but wire the wrong views.
   */
  protected ChooseEnvelopeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelSecondaryXLargeTextView envelopeSubtitleText, LinearLayout envelopeContainer,
      LabelPrimaryXLargeTextView headerText, MaterialButton saveButton,
      RecyclerView envelopeRecycler, View divider, ConstraintLayout footer,
      LabelPrimaryLargeTextView footerText, ConstraintLayout rootLayout, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.envelopeSubtitleText = envelopeSubtitleText;
    this.envelopeContainer = envelopeContainer;
    this.headerText = headerText;
    this.saveButton = saveButton;
    this.envelopeRecycler = envelopeRecycler;
    this.divider = divider;
    this.footer = footer;
    this.footerText = footerText;
    this.rootLayout = rootLayout;
    this.bottomDivider = bottomDivider;
  }

  public abstract void setViewModel(
      @Nullable EditRecurringChooseEnvelopeFragmentViewModel viewModel);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
