/*
 * Binds the loading flag to a card: when showLoading changes or everything is invalidated,
 * executeBindings swaps the card's stroke color and toggles which views are visible. Setters and
 * invalidateAll record what changed as bits in dirtyFlags under the object's lock and then request
 * a rebind. executeBindings later takes and clears those bits in one step and applies only what
 * they cover. Bit 0x1 marks showLoading and 0x4 marks a full invalidation, so the mask 0x5 means
 * either one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.general.widgets.button.FilledTintedUtilityButton;
import com.galdatia.android.presentation.general.widgets.button.PlainPrimaryButton;
import com.galdatia.android.presentation.general.widgets.button.PlainSecondaryButton;
import com.galdatia.android.presentation.general.widgets.image.MatchWidthImageView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelUtilitySuccessMediumTextView;
import com.google.android.material.card.MaterialCardView;
import resources.BindingVariables;
import resources.ColorIds;
import resources.ViewIds;
import viewbinding.ViewBindings;

public class ActionButtonsBindingImpl extends ActionButtonsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout view ids to slots in the bindings array; slots 0 to 4 are missing because those
   * views are found by their binding tags.
   */
  private static final SparseIntArray sViewIdMap = new SparseIntArray();
  static {
    sViewIdMap.put(ViewIds.SUCCESS_LABEL, 5);
    sViewIdMap.put(ViewIds.START_ICON, 6);
    sViewIdMap.put(ViewIds.TITLE_LABEL, 7);
    sViewIdMap.put(ViewIds.PROGRESS_BAR_1, 8);
    sViewIdMap.put(ViewIds.PRIMARY_BUTTON, 9);
    sViewIdMap.put(ViewIds.TINTED_BUTTON, 10);
    sViewIdMap.put(ViewIds.PROGRESS_BAR_2, 11);
    sViewIdMap.put(ViewIds.HERO_IMAGE, 12);
    sViewIdMap.put(ViewIds.END_ICON, 13);
    sViewIdMap.put(ViewIds.PRIMARY_LABEL, 14);
  }

  private final MaterialCardView cardView;
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so a pending binding is reported even before the constructor's
   * invalidateAll narrows it to 0x4.
   */
  private long dirtyFlags = -1;

  public ActionButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a 15-slot array, one slot per view the binding keeps, which the private
    // constructor unpacks by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewIdMap));
  }

  private ActionButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (PlainSecondaryButton) bindings[4], (ConstraintLayout) bindings[3], (MatchWidthImageView) bindings[12], (AppCompatImageView) bindings[6], (TextView) bindings[7]
        , (AppCompatImageView) bindings[13], (LabelPrimaryMediumTextView) bindings[14], (LabelUtilitySuccessMediumTextView) bindings[5], (ProgressBar) bindings[8], (View) bindings[2]
        , (PlainPrimaryButton) bindings[9], (FilledTintedUtilityButton) bindings[10], (ProgressBar) bindings[11]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag mapBindings used to locate this view, so the view carries no binding metadata
    // afterwards.
    this.rootLayout.setTag(null);
    this.cardView = (MaterialCardView) bindings[1];
    this.cardView.setTag(null);
    this.secondaryButton.setTag(null);
    this.contentLayout.setTag(null);
    this.dividerView.setTag(null);
    setRootTag(root);
    // Runs last so the first rebind sees every field assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Unknown ids return false instead of throwing; a value of the wrong type for a known id fails
    // on the cast.
    if (BindingVariables.SHOW_LOADING == variableId) {
      setShowLoading((Boolean) variable);
    }
    else if (BindingVariables.ON_ACTION_CLICK_LISTENER == variableId) {
      setOnActionClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowLoading(Boolean ShowLoading) {
    this.showLoading = ShowLoading;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.SHOW_LOADING);
    super.requestRebind();
  }

  public void setOnActionClickListener(View.OnClickListener OnActionClickListener) {
    // Only stores the listener: no dirty bit is set and no rebind is requested.
    this.onActionClickListener = OnActionClickListener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because the binding is built with zero local observable fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter that runs during binding sets bits for
      // the next pass instead of losing them.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean showLoading = this.showLoading;
    boolean showLoadingAndroidDatabindingLibraryBaseBrToBoolean1 = false;
    boolean showLoadingAndroidDatabindingLibraryBaseBrToBoolean = false;
    int cardViewAndroidStringBorderActive = 0;

    if ((dirtyFlags & 0x5L) != 0) {



        // safeUnbox turns a null showLoading into false, so null is drawn like not loading:
        // default border and secondary button shown.
        showLoadingAndroidDatabindingLibraryBaseBrToBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showLoading);
        if((dirtyFlags & 0x5L) != 0) {
          if(showLoadingAndroidDatabindingLibraryBaseBrToBoolean) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }
        // Example: showLoading true gives stroke BORDER_ACTIVE with the secondary button hidden;
        // false or null gives BORDER_DEFAULT with the button visible.
        showLoadingAndroidDatabindingLibraryBaseBrToBoolean1 = !showLoadingAndroidDatabindingLibraryBaseBrToBoolean;


        // the card border is highlighted while loading
        cardViewAndroidStringBorderActive = showLoadingAndroidDatabindingLibraryBaseBrToBoolean ? androidx.databinding.ViewDataBinding.getColorFromResource(cardView, ColorIds.BORDER_ACTIVE) : androidx.databinding.ViewDataBinding.getColorFromResource(cardView, ColorIds.BORDER_DEFAULT);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      this.cardView.setStrokeColor(cardViewAndroidStringBorderActive);
      ViewBindings.setVisibleIf(this.secondaryButton, showLoadingAndroidDatabindingLibraryBaseBrToBoolean1);
      // contentLayout and dividerView receive the boxed value itself, so how null is handled is
      // left to ViewBindings.setVisibleIf.
      ViewBindings.setVisibleIf(this.contentLayout, showLoading);
      ViewBindings.setVisibleIf(this.dividerView, showLoading);
    }
  }
}
