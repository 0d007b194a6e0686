/*
 * Concrete item binding that only maps views. mapBindings fills a seven-slot array in which slot 0
 * is the tagged root and slots 1 to 6 come from sViewsWithIds. There are no variables or
 * expressions, so the dirty mask only records that the first pass has not run yet. executeBindings
 * just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.general.widgets.image.CircularImageView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondarySmallTextView;
import com.google.android.material.imageview.ShapeableImageView;

import app.res.ViewIds;

public class DrpTokenItemBindingImpl extends DrpTokenItemBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.itemContainer, 1);
    sViewsWithIds.put(ViewIds.itemIcon, 2);
    sViewsWithIds.put(ViewIds.avatarImage, 3);
    sViewsWithIds.put(ViewIds.subtitleLabel, 4);
    sViewsWithIds.put(ViewIds.valueLabel, 5);
    sViewsWithIds.put(ViewIds.titleLabel, 6);
  }

  /**
   * Any non-zero value makes hasPendingBindings return true. The constructor's invalidateAll sets
   * 0x1, which stays until the first executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public DrpTokenItemBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DrpTokenItemBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The root is the only tagged view. Its tag is cleared once mapBindings has used it, and
    // setRootTag then links the root back to this binding.
    super(bindingComponent, root, 0, (LabelSecondarySmallTextView) bindings[6], (ConstraintLayout) bindings[0], (LabelPrimaryMediumTextView) bindings[4], (ShapeableImageView) bindings[2], (ConstraintLayout) bindings[1], (LabelSecondarySmallTextView) bindings[5], (CircularImageView) bindings[3]);
    // views
    this.itemLayout.setTag(null);
    // initialize
    setRootTag(root);
    // rebind dynamics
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
  public boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
