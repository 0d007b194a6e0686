/*
 * Supplies the views of the web content binding and nothing else. It locates the root layout and
 * the web view, and each binding pass only clears the dirty flag. The web view is found by id in
 * slot 1, and the root occupies slot 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.ViewIds;

public class WebContentBindingImpl extends WebContentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.webContentView, 1);
  }

  private long mDirtyFlags = -1L;

  public WebContentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 2 is the size of the bindings array, one slot for the root and one for the web view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2 , sIncludedLayouts, sViewsWithIds));
  }

  private WebContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0 , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.webkit.WebView) bindings[1]
        );
    // Only the root has its tag cleared, because the web view is located by id instead.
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
      // Clearing the flag is all a bind does, after which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
