/*
 * Wires four views of the card layout to click listeners that can be swapped at any time without
 * rebinding. The constructor locates the views, creates one ClickHandler per clickable view with a
 * distinct source id and marks everything dirty, and the first executeBindings attaches those
 * handlers once. Each setter stores its listener and raises its own dirty bit, but executeBindings
 * acts only on the full-invalidation bit, because handleClick reads the current listener field at
 * the moment of the click. Dirty bits are 0x1 secondary, 0x2 filled, 0x4 root, 0x8 primary and
 * 0x10 everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import resources.BR;
import resources.ViewIds;

public class CardActionsBindingImpl extends CardActionsBinding implements ClickHandler.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  /**
   * Slots 4 to 7 of the bindings array are filled from these ids. Slot 0 is the root, and slots 1
   * to 3 hold the three buttons whose tags the constructor clears.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.cardActionsCard, 4);
    sViewsWithIds.put(ViewIds.cardActionsContent, 5);
    sViewsWithIds.put(ViewIds.cardActionsIcon, 6);
    sViewsWithIds.put(ViewIds.cardActionsTitle, 7);
  }

  /**
   * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it. All access
   * happens under synchronized(this), which pairs each setter's update with the read-and-clear in
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  /**
   * These handlers are created once and reused. Their source ids (1 root, 2 primary, 3 filled, 4
   * secondary) must match the cases in handleClick.
   */
  private final View.OnClickListener secondaryClick;

  private final View.OnClickListener primaryClick;

  private final View.OnClickListener filledClick;

  private final View.OnClickListener rootClick;

  public CardActionsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 8 is the size of the bindings array, one slot for each index from 0 to 7 that the private
    // constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8 , sIncludedLayouts, sViewsWithIds));
  }

  private CardActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts each slot to the view type the superclass expects. This slot order must agree with
    // sViewsWithIds and with the tagged views at slots 1 to 3.
    super(bindingComponent, root, 0 , (androidx.cardview.widget.CardView) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (com.galdatia.android.presentation.general.widgets.text.HeadingPrimarySmallTextView) bindings[7]
        , (com.galdatia.android.presentation.general.widgets.button.FilledButton) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        );
    this.primaryButton.setTag(null);
    this.filledButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    secondaryClick = new callback.ClickHandler(this, 4);
    primaryClick = new callback.ClickHandler(this, 2);
    filledClick = new callback.ClickHandler(this, 3);
    rootClick = new callback.ClickHandler(this, 1);
    // Must run after the handlers exist, because the rebind it schedules is what attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the flags instead of ORing into them, leaving only 0x10. executeBindings tests
      // nothing else, so this alone reattaches all four handlers.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Routes a variable id from the layout to its typed setter and returns false for ids this
    // binding does not use; a value of the wrong type fails the cast.
    boolean variableSet = true;
    if (BR.onFilledButtonClick == variableId) {
      setFilledClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.onCardSecondaryClick == variableId) {
      setSecondaryClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.onRootClick == variableId) {
      setRootClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.onCardPrimaryClick == variableId) {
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
      // Bit 0x8 is never tested in executeBindings, so the rebind requested here changes no view.
      // The new listener still takes effect because handleClick reads mPrimaryClickListener at
      // click time.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.onCardPrimaryClick);
    super.requestRebind();
  }
  @Override
  public void setRootClickListener(android.view.View.OnClickListener RootClickListener) {
    this.mRootClickListener = RootClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.onRootClick);
    super.requestRebind();
  }
  @Override
  public void setFilledClickListener(android.view.View.OnClickListener FilledClickListener) {
    this.mFilledClickListener = FilledClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onFilledButtonClick);
    super.requestRebind();
  }
  @Override
  public void setSecondaryClickListener(android.view.View.OnClickListener SecondaryClickListener) {
    this.mSecondaryClickListener = SecondaryClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onCardSecondaryClick);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the per-listener bits that lead to no view
      // change.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
    // With a local field count of 0 nothing is observed, so there is never a field change to react
    // to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot of the flags and clears them in one locked step. A setter that runs during
    // binding therefore marks the binding dirty for the next pass instead of losing its change.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Handlers are attached only on full invalidation, such as the first bind; changing a single
    // listener needs no view work.
    if ((dirtyFlags & 0x10L) != 0) {
      {
        this.primaryButton.setOnClickListener(primaryClick);
        this.filledButton.setOnClickListener(filledClick);
        this.secondaryButton.setOnClickListener(secondaryClick);
        this.rootLayout.setOnClickListener(rootClick);
      }
    }
  }
  // callback impls
  @Override
  public final void handleClick(int sourceId , android.view.View callbackArg_0) {
    // Dispatches on the id each ClickHandler was built with. A null listener turns the click into
    // a no-op, and an id without a case falls through the switch without effect.
    switch(sourceId) {
      case 2: {
        // onPrimaryButtonClick != null
        boolean onPrimaryButtonClickJavaLangObjectNull = false;
        // onPrimaryButtonClick
        android.view.View.OnClickListener onPrimaryButtonClick = null;
        // The field is read at click time, so the listener called is the one most recently set
        // before the click.
        onPrimaryButtonClick = this.mPrimaryClickListener;
        // onPrimaryButtonClick != null
        onPrimaryButtonClickJavaLangObjectNull = (onPrimaryButtonClick) != (null);
        if (onPrimaryButtonClickJavaLangObjectNull) {
          onPrimaryButtonClick.onClick(callbackArg_0);
        }
        break;
      }
      case 3: {
        // onFilledButtonClick != null
        boolean onFilledButtonClickJavaLangObjectNull = false;
        // onFilledButtonClick
        android.view.View.OnClickListener onFilledButtonClick = null;
        onFilledButtonClick = this.mFilledClickListener;
        // onFilledButtonClick != null
        onFilledButtonClickJavaLangObjectNull = (onFilledButtonClick) != (null);
        if (onFilledButtonClickJavaLangObjectNull) {
          onFilledButtonClick.onClick(callbackArg_0);
        }
        break;
      }
      case 4: {
        // onSecondaryButtonClick
        android.view.View.OnClickListener onSecondaryButtonClick = null;
        // onSecondaryButtonClick != null
        boolean onSecondaryButtonClickJavaLangObjectNull = false;

        onSecondaryButtonClick = this.mSecondaryClickListener;
        // onSecondaryButtonClick != null
        onSecondaryButtonClickJavaLangObjectNull = (onSecondaryButtonClick) != (null);
        if (onSecondaryButtonClickJavaLangObjectNull) {
          onSecondaryButtonClick.onClick(callbackArg_0);
        }
        break;
      }
      case 1: {
        // onRootClick
        android.view.View.OnClickListener onRootClick = null;
        // onRootClick != null
        boolean onRootClickJavaLangObjectNull = false;

        // Source id 1 is the handler attached to rootLayout.
        onRootClick = this.mRootClickListener;
        // onRootClick != null
        onRootClickJavaLangObjectNull = (onRootClick) != (null);
        if (onRootClickJavaLangObjectNull) {
          onRootClick.onClick(callbackArg_0);
        }
        break;
      }
    }
  }
}
