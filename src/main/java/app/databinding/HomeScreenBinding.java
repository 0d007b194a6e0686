/*
 * Binds the home screen layout, which has no bindable variables of its own. The constructor
 * locates five views and hands four of them to the superclass, and each binding pass only clears
 * the dirty flags. Slots 1 to 4 are found by id and hold the reminder popup, the home content, the
 * progress bar and the bottom navigation bar, while slot 0 is the root layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.ViewIds;

public class HomeScreenBinding extends HomeBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.reminderConfirmationPopup, 1);
    sViewsWithIds.put(ViewIds.homeContent, 2);
    sViewsWithIds.put(ViewIds.homeProgressBar, 3);
    sViewsWithIds.put(ViewIds.bottomNavigationBar, 4);
  }

  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  public HomeScreenBinding(DataBindingComponent bindingComponent, View root) {
    // 5 is the size of the bindings array, covering slots 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5 , sIncludedLayouts, sViewsWithIds));
  }

  private HomeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives the views in the order bottom bar, content, progress bar, popup,
    // which differs from their slot order.
    super(bindingComponent, root, 0 , (com.galdatia.android.presentation.general.widgets.BottomNavigationBar) bindings[4]
        , (com.galdatia.android.presentation.features.home.home.HomeContentView) bindings[2]
        , (android.widget.ProgressBar) bindings[3]
        , (com.galdatia.android.presentation.features.home.home.ReminderConfirmationPopupView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough, because no setter exists that could raise any other.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Stores nothing and reports every id as handled.
    return true;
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
    synchronized(this) {
      // Clearing the flags is the entire bind, after which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
