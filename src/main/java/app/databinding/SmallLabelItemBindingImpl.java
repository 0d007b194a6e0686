/*
 * Concrete binding for the small label item: the constructor finds four views by id and the outer
 * ConstraintLayout by its tag, then schedules a first bind. No values are bound, so
 * executeBindings only clears mDirtyFlags. The invalidateAll, hasPendingBindings and
 * executeBindings flag cycle still runs, so the binding reports pending work until that first
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import resources.Ids;

public class SmallLabelItemBindingImpl extends SmallLabelItemBinding {
  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids for slots 1 to 4; slot 0 is the outer layout, located by its tag.
    sViewsWithIds.put(Ids.smallLabelRoot, 1);
    sViewsWithIds.put(Ids.icon, 2);
    sViewsWithIds.put(Ids.valueText, 3);
    sViewsWithIds.put(Ids.label, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SmallLabelItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots, indices 0 through 4, matching the highest slot mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
  }

  private SmallLabelItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root field gets bindings[1], the view with id smallLabelRoot, while the outermost view
    // stays in mboundView0.
    super(bindingComponent, root, 0
        , (com.galdatia.android.presentation.general.widgets.text.LabelSecondarySmallTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    // The outermost layout has no public field, so it is kept privately and its tag cleared.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Ties this binding to root so it can be retrieved from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit used and means a full rebind.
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
      // Takes the same lock as invalidateAll and hasPendingBindings so the reset cannot interleave
      // with them.
      mDirtyFlags = 0;
    }
  }
  // 0x1L marks a full rebind; nothing is bound by this layout
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
