/*
 * Concrete binding for the home header: it shows the header's title in captionText and sends taps
 * on contentLayout to the view model's getOnSearchBarClick callback. setViewModel sets dirty bit
 * 0x1 and invalidateAll sets bit 0x2, and both request a rebind. executeBindings snapshots and
 * clears the bits under the lock, recomputes the title when either bit is set, and attaches the
 * ClickHandler only on a full rebind. The view model is read again at click time, so replacing it
 * needs no new listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.home.module.HomeModule;

import com.galdatia.android.domain.data.HomeHeader;

import callback.ClickHandler;
import resources.BR;
import resources.Ids;

/**
 * Implements ClickHandler.Listener so the ClickHandler made in the constructor calls back into
 * handleClick.
 */
public class HomeHeaderBindingImpl extends HomeHeaderBinding implements ClickHandler.Listener {
  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 3 to 11 are found by id; slots 0 to 2, the outer layout, captionText and
    // contentLayout, are tagged views that mapBindings finds by tag.
    sViewsWithIds.put(Ids.root, 3);
    sViewsWithIds.put(Ids.guideline, 4);
    sViewsWithIds.put(Ids.image, 5);
    sViewsWithIds.put(Ids.badge, 6);
    sViewsWithIds.put(Ids.titleText, 7);
    sViewsWithIds.put(Ids.card, 8);
    sViewsWithIds.put(Ids.arrowIcon, 9);
    sViewsWithIds.put(Ids.subtitleText, 10);
    sViewsWithIds.put(Ids.actionIcon, 11);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback6;

  public HomeHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots cover indices 0 through 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, sViewsWithIds));
  }

  private HomeHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts must line up with HomeHeaderBinding's constructor order; root there receives
    // bindings[3], not the outer layout at bindings[0].
    super(bindingComponent, root, 0
        , (com.galdatia.android.presentation.general.view.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView) bindings[7]
        , (com.galdatia.android.presentation.general.widgets.text.LabelPrimaryCapsXSmallTextView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[8]
        , (com.galdatia.android.presentation.general.widgets.form.ClickableIcon) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (com.galdatia.android.presentation.general.widgets.text.BodySecondarySmallTextView) bindings[10]
        );
    // Drops the binding tags left on the tagged views once they are found.
    this.captionText.setTag(null);
    this.contentLayout.setTag(null);
    // The outermost ConstraintLayout has no public field, so it is held here.
    mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Created before invalidateAll so the first executeBindings has a non-null listener; id 1 is
    // the only source id handleClick receives.
    mCallback6 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit; assigning it rather than OR-ing discards the all-ones start
      // value.
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // This layout's variable id is BR.headerModule, not BR.viewModel, so only that id reaches
    // setViewModel.
    if (BR.headerModule == variableId) {
      setViewModel((HomeModule.HeaderModule) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HomeModule.HeaderModule viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x1 makes the next executeBindings refresh the caption text.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.headerModule);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock so changes arriving during the bind are kept for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeHeader header = null;
    String headerTitle = null;
    // Reads the field once into a local so the whole pass sees a single view model.
    HomeModule.HeaderModule viewModel = this.viewModel;

    // 0x3 covers both the view-model bit and the full-rebind bit; after setViewModel the flags are
    // 0x1, so 0x1 & 0x3 is non-zero and the title is recomputed, but 0x1 & 0x2 is zero and the
    // listener is not reattached.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        header = viewModel.getHeader();
      }
      // A null view model or null header leaves headerTitle null, which clears the caption.
      if (header != null) {
        headerTitle = header.getTitle();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // TextViewBindingAdapter.setText skips the call when the text is unchanged, avoiding
      // needless relayout.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, headerTitle);
    }
    // Only a full rebind attaches the click handler.
    if ((dirtyFlags & 0x2L) != 0) {
      this.contentLayout.setOnClickListener(mCallback6);
    }
  }

  @Override
  public final void handleClick(int sourceId, android.view.View view) {
    // runs the view model's click callback, if one is set
    HomeModule.HeaderModule viewModel = this.viewModel;
    // Either a null view model or a null callback makes the tap do nothing.
    if (viewModel != null) {
      kotlin.jvm.functions.Function0<kotlin.Unit> callbackVm = viewModel.getOnSearchBarClick();
      if (callbackVm != null) {
        callbackVm.invoke();
      }
    }
  }

  /**
   * All ones until the constructor's invalidateAll narrows it to 0x2, so hasPendingBindings is
   * true from the start.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): headerModule
      flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
