/*
 * Binds a progress row. A progress fraction sets a view's constraint bias, and a badge count is
 * passed to a rounded-background helper for the same view. setBadgeCount and setProgress store
 * their values in superclass fields and raise bits 0x1 and 0x2, while 0x4 marks everything.
 * executeBindings clamps progress into the range 0 to 1 and unboxes the badge count, with null
 * becoming 0, before calling the view helpers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.BR;
import resources.ViewIds;

public class IconProgressBinding extends ProgressItemBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  /**
   * Slots 2 and 3 are located by these ids; slots 0 and 1 are not in this map.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.progressIcon, 2);
    sViewsWithIds.put(ViewIds.progressContainer, 3);
  }

  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  public IconProgressBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4 , sIncludedLayouts, sViewsWithIds));
  }

  private IconProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0 , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.view.View) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.badgeCount == variableId) {
      setBadgeCount((Integer) variable);
    }
    else if (BR.progress == variableId) {
      // The progress variable must be non-null, because the Float is unboxed to float when
      // setProgress is called.
      setProgress((Float) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Stores into the inherited count field and raises bit 0x1, which together with 0x4 forms mask
   * 0x5, the mask that gates the background update.
   */
  public void setBadgeCount(Integer badgeCount) {
    this.count = badgeCount;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.badgeCount);
    super.requestRebind();
  }
  /**
   * Raises bit 0x2, which is part of mask 0x6; that mask drives both the clamping and the bias
   * update.
   */
  public void setProgress(float progress) {
    this.progress = progress;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.progress);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer badgeCount = this.count;
    float progress = this.progress;
    int androidxDatabindingViewDataBindingSafeUnboxBadgeCount0 = 0;
    float progressPifalse = 0.0f;
    boolean progressPibooleanfalseprogressLess0fboolean10 = false;
    boolean progressGreater099fPiprogressGreater0999f = false;
    float progressGreater099fPiViewFloat10fviewprogressGreater0999f = 0f;

    if ((dirtyFlags & 0x5L) != 0) {
      {
        androidxDatabindingViewDataBindingSafeUnboxBadgeCount0 = ViewDataBinding.safeUnbox(badgeCount);
      }
    }
    // Bits 0x8 and 0x10 are set only on the local copy, to choose a branch: 0x10 when progress is
    // negative and 0x8 otherwise. Only the 0x8 branch goes on to test the upper bound.
    if ((dirtyFlags & 0x6L) != 0) {

        // read progress < 0f
        progressPibooleanfalseprogressLess0fboolean10 = (progress) < (0.0f);
        if((dirtyFlags & 0x6L) != 0) {
          if(progressPibooleanfalseprogressLess0fboolean10) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // read progress > 0.999f
        progressGreater099fPiprogressGreater0999f = (progress) > (0.999f);
        if((dirtyFlags & 0x8L) != 0) {
          if(progressGreater099fPiprogressGreater0999f) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }

        // read progress > 0.999f ? 1.0f : progress
        progressGreater099fPiViewFloat10fviewprogressGreater0999f = ((progressGreater099fPiprogressGreater0999f) ? (1.0f) : (progress));
    }

    if ((dirtyFlags & 0x6L) != 0) {

        // read progress < 0f ? 0 : clamped progress
        progressPifalse = ((progressPibooleanfalseprogressLess0fboolean10) ? (0.0f) : (progressGreater099fPiViewFloat10fviewprogressGreater0999f));
    }
    if ((dirtyFlags & 0x6L) != 0) {
      viewbinding.ViewBindings.setConstraintBias(this.divider, progressPifalse);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // A null badge count reaches the helper as 0 through safeUnbox.
      viewbinding.ViewBindings.setRoundedBackground(this.divider, androidxDatabindingViewDataBindingSafeUnboxBadgeCount0);
    }
  }
}
