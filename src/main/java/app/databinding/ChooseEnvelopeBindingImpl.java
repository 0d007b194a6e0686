/*
 * Concrete binding for the envelope-choosing layout: it finds the views, wires the save button to
 * a ClickHandler and relays clicks to whatever click listener is set. State lives in mDirtyFlags,
 * a bit set guarded by synchronized(this): setters and invalidateAll set bits and request a
 * rebind, and executeBindings takes and clears the bits, then does the work those bits call for.
 * Attaching the save button's listener is the only binding done, on the full-rebind bit, and the
 * click listener is read at click time rather than bound into the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galdatia.android.presentation.features.profile.recurring.edit.fragment.EditRecurringChooseEnvelopeFragmentViewModel;

import callback.ClickHandler;
import resources.BR;
import resources.Ids;

/**
 * Implements ClickHandler.Listener so the ClickHandler built in the constructor can call back into
 * handleClick.
 */
public class ChooseEnvelopeBindingImpl extends ChooseEnvelopeBinding implements ClickHandler.Listener {
  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps view ids to slots in the bindings array that mapBindings fills; slots 0 and 1, footer
    // and saveButton, carry binding tags instead and are found through those.
    sViewsWithIds.put(Ids.envelopeRecycler, 2);
    sViewsWithIds.put(Ids.rootLayout, 3);
    sViewsWithIds.put(Ids.footerText, 4);
    sViewsWithIds.put(Ids.bottomDivider, 5);
    sViewsWithIds.put(Ids.envelopeContainer, 6);
    sViewsWithIds.put(Ids.envelopeSubtitleText, 7);
    sViewsWithIds.put(Ids.headerText, 8);
    sViewsWithIds.put(Ids.divider, 9);
  }

  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback4;

  public ChooseEnvelopeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Sizes the bindings array at 10 so every index 0 to 9 used below exists; no included layouts
    // are expected.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, sViewsWithIds));
  }

  private ChooseEnvelopeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.galdatia.android.presentation.general.widgets.text.LabelSecondaryXLargeTextView) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (com.galdatia.android.presentation.general.widgets.text.LabelPrimaryXLargeTextView) bindings[8]
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.view.View) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.view.View) bindings[5]
        );
    // Clears the binding tags that mapBindings used to locate these views.
    this.saveButton.setTag(null);
    this.footer.setTag(null);
    // Records this binding on the root view so DataBindingUtil can find it from the view later.
    setRootTag(root);
    // One ClickHandler with source id 1 routes clicks to handleClick; it is created before
    // invalidateAll so the first bind has a non-null listener to attach.
    mCallback4 = new ClickHandler(this, 1);
    // Marks everything dirty and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x4 is the full-rebind bit, and it alone makes executeBindings
      // attach the save listener.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit still set, including the all-ones start value, means a bind has not run since the
      // last change.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Dispatches the generic variable id to the typed setter; any other id returns false so the
    // caller knows this layout does not take it.
    if (BR.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.galdatia.android.presentation.features.profile.recurring.edit.fragment.EditRecurringChooseEnvelopeFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      // Sets bit 0x1 under the same lock executeBindings uses to read and clear the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    // requestRebind schedules executeBindings rather than running it at once.
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable EditRecurringChooseEnvelopeFragmentViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    // No observable fields are tracked, so no field change can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags in one locked step so a setter racing with this bind keeps its
      // bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the full-rebind bit attaches the listener; a later setClickListener needs no reattach
    // because handleClick reads clickListener at click time.
    if ((dirtyFlags & 0x4L) != 0) {
      this.saveButton.setOnClickListener(mCallback4);
    }
  }

  @Override
  public final void handleClick(int sourceId, android.view.View view) {
    // forwards the save button click to the bound listener
    android.view.View.OnClickListener obj = clickListener;
    // With no listener set, the click does nothing.
    if (obj != null) {
      obj.onClick(view);
    }
  }

  /**
   * Starts as all ones so hasPendingBindings reports true before invalidateAll narrows it to 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
