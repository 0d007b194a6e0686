/*
 * Implements the content-list binding. It locates fifteen views, attaches two reusable click
 * handlers to the primary and secondary buttons, and maps the busy flag onto the progress bar and
 * the secondary button's enabled state. Setters store a value and raise a dirty bit, and
 * executeBindings takes a snapshot of the bits and does only the work those bits reach. Bits are
 * 0x1 secondary listener, 0x2 busy, 0x4 primary listener and 0x8 everything; the mask 0xa (busy or
 * everything) gates every update driven by busy.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.BR;
import resources.ViewIds;

public class GiftOptionsBinding extends ContentListBinding implements callback.ClickHandler.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  /**
   * Slots 4 to 14 are located by these ids. Slot 0 is the root, and slots 1 to 3 are the primary
   * button, the secondary button and the progress bar, the views whose tags the constructor
   * clears.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.contentListFooter, 4);
    sViewsWithIds.put(ViewIds.contentListTitle, 5);
    sViewsWithIds.put(ViewIds.contentListTopList, 6);
    sViewsWithIds.put(ViewIds.contentListBottomList, 7);
    sViewsWithIds.put(ViewIds.contentListItems, 8);
    sViewsWithIds.put(ViewIds.contentListBody, 9);
    sViewsWithIds.put(ViewIds.contentListFourthDivider, 10);
    sViewsWithIds.put(ViewIds.contentListThirdDivider, 11);
    sViewsWithIds.put(ViewIds.contentListFirstDivider, 12);
    sViewsWithIds.put(ViewIds.contentListSecondDivider, 13);
    sViewsWithIds.put(ViewIds.contentListContainer, 14);
  }

  /**
   * Starts with every bit set until invalidateAll replaces it with 0x8; it is accessed only under
   * synchronized(this).
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  /**
   * The source ids 1 and 2 given to these handlers must match the cases in handleClick.
   */
  private final View.OnClickListener primaryClick;

  private final View.OnClickListener secondaryClick;

  public GiftOptionsBinding(DataBindingComponent bindingComponent, View root) {
    // 15 is the size of the bindings array, covering slots 0 to 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15 , sIncludedLayouts, sViewsWithIds));
  }

  private GiftOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The dividers are passed in first-to-fourth order from slots 12, 13, 11 and 10. All four are
    // plain Views, so a wrong slot here would compile and swap them.
    super(bindingComponent, root, 0 , (com.galdatia.android.presentation.general.widgets.text.BodyPrimaryMediumTextView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (com.galdatia.android.presentation.general.widgets.text.HeadingPrimarySmallTextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.ProgressBar) bindings[3]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[10]
        , (com.google.android.material.button.MaterialButton) bindings[2]
        );
    this.primaryButton.setTag(null);
    this.progressBar.setTag(null);
    this.secondaryButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    primaryClick = new callback.ClickHandler(this, 1);
    secondaryClick = new callback.ClickHandler(this, 2);
    // Runs after both handlers exist, so the rebind it schedules can attach them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Routes each layout variable id to its setter and returns false for ids this binding ignores;
    // a value of the wrong type fails the cast.
    if (BR.onSecondaryButtonClick == variableId) {
      setSecondaryClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.busy == variableId) {
      setBusy((Boolean) variable);
    }
    else if (BR.onPrimaryButtonClick == variableId) {
      setPrimaryClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPrimaryClickListener(android.view.View.OnClickListener PrimaryClickListener) {
    this.mPrimaryClickListener = PrimaryClickListener;
    synchronized(this) {
      // Bit 0x4 is in no mask that executeBindings tests. handleClick reads the listener when the
      // click happens, so no view update is needed.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.onPrimaryButtonClick);
    super.requestRebind();
  }
  @Override
  public void setSecondaryClickListener(android.view.View.OnClickListener SecondaryClickListener) {
    this.mSecondaryClickListener = SecondaryClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onSecondaryButtonClick);
    super.requestRebind();
  }
  @Override
  public void setBusy(java.lang.Boolean Busy) {
    this.mBusy = Busy;
    synchronized(this) {
      // Bit 0x2 falls within mask 0xa, so the next executeBindings recomputes the progress bar's
      // visibility and the secondary button's enabled state.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.busy);
    super.requestRebind();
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
  protected boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing happen together under the lock, so a setter called during binding
      // marks the binding dirty again for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean busy = this.mBusy;
    boolean androidxDatabindingViewDataBindingSafeUnboxBusy0 = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxBusybooleannotandroidBusyFalse = false;

    if ((dirtyFlags & 0xaL) != 0) {
      {
        // safeUnbox turns null into false, so a null busy leaves the secondary button enabled.
        // With busy TRUE the inverted value is false, and the button is disabled.
        androidxDatabindingViewDataBindingSafeUnboxBusy0 = ViewDataBinding.safeUnbox(busy);
        // read safeUnbox(busy) ? false : true
        androidxDatabindingViewDataBindingSafeUnboxBusybooleannotandroidBusyFalse = ((androidxDatabindingViewDataBindingSafeUnboxBusy0) ? (false) : (true));
      }
    }
    // Click handlers are attached only on full invalidation, such as the first bind.
    if ((dirtyFlags & 0x8L) != 0) {
      {
        this.primaryButton.setOnClickListener(primaryClick);
        this.secondaryButton.setOnClickListener(secondaryClick);
      }
    }
    if (((dirtyFlags & 0xaL) != 0) && ((dirtyFlags & 0xaL) != 0)) {
      // Passes the boxed busy value as it is, so a null reaches setVisibleIf as null rather than
      // as false.
      viewbinding.ViewBindings.setVisibleIf(this.progressBar, busy);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.secondaryButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxBusybooleannotandroidBusyFalse);
    }
  }
  // callback impls
  @Override
  public final void handleClick(int sourceId , android.view.View callbackArg_0) {
    // A click with no listener set does nothing, and ids other than 1 and 2 match no case.
    switch(sourceId) {
      case 1: {
        // onPrimaryButtonClick != null
        boolean onPrimaryButtonClickJavaLangObjectNull = false;
        // onPrimaryButtonClick
        android.view.View.OnClickListener onPrimaryButtonClick = null;
        onPrimaryButtonClick = this.mPrimaryClickListener;
        // onPrimaryButtonClick != null
        onPrimaryButtonClickJavaLangObjectNull = (onPrimaryButtonClick) != (null);
        if (onPrimaryButtonClickJavaLangObjectNull) {
          onPrimaryButtonClick.onClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        // onSecondaryButtonClick != null
        boolean onSecondaryButtonClickJavaLangObjectNull = false;
        // onSecondaryButtonClick
        android.view.View.OnClickListener onSecondaryButtonClick = null;
        onSecondaryButtonClick = this.mSecondaryClickListener;
        // onSecondaryButtonClick != null
        onSecondaryButtonClickJavaLangObjectNull = (onSecondaryButtonClick) != (null);
        if (onSecondaryButtonClickJavaLangObjectNull) {
          onSecondaryButtonClick.onClick(callbackArg_0);
        }
        break;
      }
    }
  }
}
