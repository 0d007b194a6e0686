/*
 * Concrete legend binding that turns three LiveData values of the view model into view state.
 * Loading drives the progress bar, and the true-impact data drives the titles and the legend view.
 * Loading together with error decides whether the scroll view is visible. Each LiveData occupies a
 * numbered observation slot; when one changes, onFieldChange sets its dirty bit and
 * executeBindings later rereads only the groups whose mask matches. Setting a new view model marks
 * every group and re-registers the slots against its LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.galdatia.android.domain.data.DonorTrueImpactData;
import com.galdatia.android.domain.data.drp.DRPTierInfo;
import com.galdatia.android.presentation.features.home.home.drp.tokens.DRPTokenLegendView;
import com.galdatia.android.presentation.features.home.home.drp.tokens.DRPTokenListViewModel;
import com.galdatia.android.presentation.general.widgets.text.BodySecondaryXSmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumBoldTextView;

import java.util.List;

import app.res.BR;
import app.res.ViewIds;

public class DrpTokenLegendBindingImpl extends DrpTokenLegendBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.secondLayout, 6);
    sViewsWithIds.put(ViewIds.divider, 7);
  }

  /**
   * Bit 0x1 is loading, 0x2 true impact, 0x4 error, 0x8 view model and 0x10 the full rebind. Bits
   * 0x20 and 0x40 are set only on the local copy inside executeBindings.
   */
  private long mDirtyFlags = -1L;

  public DrpTokenLegendBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DrpTokenLegendBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Passes 3 as the local field count, matching slots 0 to 2 used by updateLiveDataRegistration.
    // firstLayout fills slot 0, the root.
    super(bindingComponent, root, 3, (DRPTokenLegendView) bindings[4], (View) bindings[7], (BodySecondaryXSmallTextView) bindings[3], (LabelPrimaryMediumBoldTextView) bindings[2], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[6], (ProgressBar) bindings[5], (ScrollView) bindings[1]);
    // views
    this.legendView.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    this.firstLayout.setTag(null);
    this.progressBar.setTag(null);
    this.scrollView.setTag(null);
    // initialize
    setRootTag(root);
    // rebind dynamics
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((DRPTokenListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers come from updateLiveDataRegistration: 0 is loading, 1 true impact and 2
    // error. Any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoading((androidx.lifecycle.LiveData) object, fieldId);
      case 1 :
        return onChangeViewModelTrueImpact((androidx.lifecycle.LiveData) object, fieldId);
      case 2 :
        return onChangeViewModelError((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTrueImpact(androidx.lifecycle.LiveData<DonorTrueImpactData> ViewModelTrueImpact, int fieldId) {
    // LiveData changes arrive with BR.all as the field id. Returning true tells the base class
    // that a rebind is needed.
    if (fieldId == BR.all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelError(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelError, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
    if (fieldId == BR.all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(DRPTokenListViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // variables
    final DRPTokenListViewModel viewModel = this.viewModel;
    // used when viewModel.error is null
    java.lang.Boolean viewModelErrorFallback = null;
    java.lang.Boolean viewModelLoadingValue = null;
    boolean viewModelNotLoading = false;
    List<DRPTierInfo> trueImpactTierInfoList = null;
    java.lang.String trueImpactTrueImpactTitle = null;
    java.lang.String trueImpactTrueImpactSubtitle = null;

    // Mask 0x1d covers loading, error, view model or full rebind, and 0x1a covers true impact,
    // view model or full rebind. For example, a change to drpTrueImpact alone sets only 0x2, so
    // just the legend and its two texts are rebound.
    if ((dirtyFlags & 0x1fL) != 0) {
      if ((dirtyFlags & 0x1dL) != 0) {
        // read viewModel.loading
        LiveData viewModelLoading = (viewModel != null) ? viewModel.getLoading() : null;
        // Registers this LiveData in slot 0 in place of any earlier one, so later changes to it
        // reach onFieldChange.
        updateLiveDataRegistration(0, viewModelLoading);
        viewModelLoadingValue = (viewModelLoading != null) ? (java.lang.Boolean) viewModelLoading.getValue() : null;
        // A null view model, LiveData or value unboxes to false, so that case counts as not
        // loading.
        viewModelNotLoading = !ViewDataBinding.safeUnbox(viewModelLoadingValue);
        if ((dirtyFlags & 0x1dL) != 0) {
          // Bit 0x40 marks not loading and gates the error read below. Bit 0x20 marks loading and
          // is not tested later.
          if (viewModelNotLoading) {
            dirtyFlags |= 0x40L;
          }
          else {
            dirtyFlags |= 0x20L;
          }
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        // read viewModel.drpTrueImpact
        LiveData viewModelTrueImpact = (viewModel != null) ? viewModel.getDrpTrueImpact() : null;
        updateLiveDataRegistration(1, viewModelTrueImpact);
        DonorTrueImpactData trueImpact = (viewModelTrueImpact != null) ? (DonorTrueImpactData) viewModelTrueImpact.getValue() : null;
        if (trueImpact != null) {
          trueImpactTrueImpactTitle = trueImpact.getTrueImpactTitle();
          trueImpactTrueImpactSubtitle = trueImpact.getTrueImpactSubtitle();
          trueImpactTierInfoList = trueImpact.getTierInfoList();
        }
      }
    }
    boolean scrollViewVisible = false;
    // The error value is read, and its slot registered, only while not loading. A null error
    // LiveData uses the null fallback, which unboxes to false and leaves the scroll view visible.
    // For example, error false gives true, and error true gives false.
    if ((dirtyFlags & 0x40L) != 0) {
      // read viewModel.error
      LiveData viewModelError = (viewModel != null) ? viewModel.getError() : null;
      updateLiveDataRegistration(2, viewModelError);
      scrollViewVisible = !ViewDataBinding.safeUnbox((viewModelError != null) ? (java.lang.Boolean) viewModelError.getValue() : viewModelErrorFallback);
    }
    // the content is shown only while not loading and without an error
    if ((dirtyFlags & 0x1dL) == 0 || !viewModelNotLoading) {
      // When the 0x1d group is not dirty this value goes unused, because the scroll view is
      // updated only under that mask.
      scrollViewVisible = false;
    }
    // batch finished
    if ((dirtyFlags & 0x1aL) != 0) {
      // Tier info, title and subtitle stay null when the true-impact LiveData or its value is
      // null. The legend binder then receives that null list.
      app.drp.DrpTokenLegendBinder.bind(this.legendView, trueImpactTierInfoList);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, trueImpactTrueImpactSubtitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, trueImpactTrueImpactTitle);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // The raw Boolean from loading is passed here, including null.
      viewbinding.ViewBindings.setVisibleIf(this.progressBar, viewModelLoadingValue);
    }
    if ((dirtyFlags & 0x1dL) != 0) {
      viewbinding.ViewBindings.setVisibleIf(this.scrollView, scrollViewVisible);
    }
  }
}
