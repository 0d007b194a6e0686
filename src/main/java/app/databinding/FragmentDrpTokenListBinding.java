/*
 * Binds the DRP token list screen. mapBindings collects the layout's views into a 14-slot array,
 * and the private constructor casts those slots to the base class's view fields. executeBindings
 * registers the view model's three LiveData in observed slots, reads their current values and
 * writes visibility, texts, the legend and the token image. A change in any observed LiveData
 * comes back through onFieldChange, which marks the binding dirty so the next pass rereads every
 * value. setViewModel and invalidateAll also set dirty and request that pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.galdatia.android.domain.data.DonorTrueImpactData;
import com.galdatia.android.presentation.features.home.home.drp.tokens.DRPTokenLegendView;
import com.galdatia.android.presentation.features.home.home.drp.tokens.DRPTokenListViewModel;
import com.galdatia.android.presentation.general.widgets.text.BodySecondarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.HeadingPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryMediumTextView;

import app.BR;
import app.R;
import viewbinding.ViewBindings;

/**
 * Binds fragment_drp_token_list to a DRPTokenListViewModel: the progress bar follows loading, the
 * content shows when neither loading nor in error, and the legend, the earned token (image, title,
 * subtitle), the legend title and the true-impact texts follow drpTrueImpact.
 * The layout has no back button or fab include, so backButtonInclude and fabBinding stay null.
 */
public class FragmentDrpTokenListBinding extends DrpTokenListBinding3 {
  /**
   * Maps each view id to its slot in the array mapBindings fills. Slot 0 is the root, so the ids
   * take 1 to 13 and the array size is 14.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.scrollView, 1);
    sViewsWithIds.put(R.id.contentLayout, 2);
    sViewsWithIds.put(R.id.iconImage, 3);
    sViewsWithIds.put(R.id.headingText, 4);
    sViewsWithIds.put(R.id.bodyText, 5);
    sViewsWithIds.put(R.id.divider, 6);
    sViewsWithIds.put(R.id.labelText, 7);
    sViewsWithIds.put(R.id.bodyTextSecondary, 8);
    sViewsWithIds.put(R.id.secondaryLabel, 9);
    sViewsWithIds.put(R.id.infoIcon, 10);
    sViewsWithIds.put(R.id.legendView, 11);
    sViewsWithIds.put(R.id.footerDivider, 12);
    sViewsWithIds.put(R.id.progressBar, 13);
  }

  private boolean dirty = true;

  public FragmentDrpTokenListBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root and puts each listed view in its slot for the private constructor
    // to cast.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  /**
   * The casts must match sViewsWithIds: for example slot 13 is progressBar and slot 11 is
   * legendView, while slot 0, the root, becomes the ConstraintLayout argument.
   */
  private FragmentDrpTokenListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observed LiveData slots: 0 loading, 1 drpTrueImpact, 2 error.
    super(bindingComponent, root, 3, (ProgressBar) bindings[13], (ConstraintLayout) bindings[0],
        (AppCompatImageView) bindings[10], null, (DRPTokenLegendView) bindings[11], null,
        (BodySecondarySmallTextView) bindings[5], (LabelSecondaryMediumTextView) bindings[9],
        (HeadingPrimaryMediumTextView) bindings[4], (View) bindings[6],
        (BodySecondarySmallTextView) bindings[8], (LabelPrimaryMediumTextView) bindings[7],
        (ScrollView) bindings[1], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[2],
        (View) bindings[12]);
    // Tags the root with this binding so the data-binding library can find the binding from the
    // view.
    setRootTag(root);
    // Schedules the first pass, which runs even before a view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirty;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only BR.viewModel is accepted; any other id returns false to show this layout does not use
    // it.
    if (BR.viewModel == variableId) {
      setViewModel((DRPTokenListViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(DRPTokenListViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      dirty = true;
    }
    // Tells observers of this binding's viewModel property about the change; requestRebind then
    // schedules executeBindings.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Observed LiveData changes arrive with fieldId BR.all; returning true marks the binding
    // dirty, and the library then requests a rebind.
    if (fieldId != BR.all) {
      return false;
    }
    synchronized (this) {
      dirty = true;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared first, so a change that arrives during this pass sets dirty again and gets its own
      // pass.
      dirty = false;
    }
    LiveData<Boolean> loading = viewModel != null ? viewModel.getLoading() : null;
    LiveData<DonorTrueImpactData> trueImpactData = viewModel != null ? viewModel.getDrpTrueImpact() : null;
    LiveData<Boolean> error = viewModel != null ? viewModel.getError() : null;
    // Re-registering on every pass moves the observers to the current view model's LiveData; a
    // null unregisters that slot.
    updateLiveDataRegistration(0, loading);
    updateLiveDataRegistration(1, trueImpactData);
    updateLiveDataRegistration(2, error);
    Boolean loadingValue = loading != null ? loading.getValue() : null;
    Boolean errorValue = error != null ? error.getValue() : null;
    DonorTrueImpactData trueImpact = trueImpactData != null ? trueImpactData.getValue() : null;
    ViewBindings.setVisibleIf(this.progressBar, loadingValue);
    // With no view model yet, loading and error both unbox to false, so the scroll view is passed
    // true.
    ViewBindings.setVisibleIf(this.scrollView, !safeUnbox(loadingValue) && !safeUnbox(errorValue));
    // The legend gets the tier list, or null while there is no impact data.
    app.drp.DrpTokenLegendBinder.bind(this.legendView, trueImpact != null ? trueImpact.getTierInfoList() : null);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headingText, trueImpact != null ? trueImpact.getTrueImpactTitle() : null);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, trueImpact != null ? trueImpact.getTrueImpactSubtitle() : null);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, trueImpact != null ? trueImpact.getEarnedTierTitle() : null);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyTextSecondary, trueImpact != null ? trueImpact.getEarnedTierSubtitle() : null);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryLabel, trueImpact != null ? trueImpact.getTierLegendTitle() : null);
    // The image loads only when impact data is present; without it, iconImage keeps whatever it
    // showed before.
    if (trueImpact != null) app.ui.ImageLoadingKt.loadImage(this.iconImage, trueImpact.getEarnedTokenImageUrl(), 0, null, false, false, null);
  }
}
