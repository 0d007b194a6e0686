/*
 * Concrete binding for a layout with a FrameLayout container, a ReminderConfirmationPopupView and
 * a root ConstraintLayout. It locates those views and keeps the dirty-flag cycle, but binds no
 * values: executeBindings just clears the flags, so a rebind changes nothing on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import resources.Ids;

public class ReminderPopupBinding extends ReminderConfirmationBinding {
  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 and 2 are found by id; slot 0, the root layout, is found by its binding tag.
    sViewsWithIds.put(Ids.reminderPopup, 1);
    sViewsWithIds.put(Ids.popupContainer, 2);
  }

  public ReminderPopupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots, indices 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
  }

  private ReminderPopupBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (com.galdatia.android.presentation.features.home.home.ReminderConfirmationPopupView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Clears the tag that mapBindings used to find the root layout.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole bind, so hasPendingBindings turns false after the first
      // pass.
      mDirtyFlags = 0;
    }
  }
  // 0x1L marks a full rebind; nothing is bound by this layout
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
