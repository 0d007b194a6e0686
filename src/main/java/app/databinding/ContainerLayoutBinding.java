/*
 * Binds a layout whose root is a ConstraintLayout holding one FrameLayout, which is found by its
 * id, and declares no variables. The constructor maps the two views and hands the FrameLayout to
 * the parent class. It then marks the root as owned by this binding and calls invalidateAll. With
 * nothing to copy into the views, the single dirty bit only tracks whether executeBindings has run
 * since the last invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.ViewIds;

public class ContainerLayoutBinding extends FrameLayoutBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The FrameLayout goes into slot 1 of the bindings array; the constructor reads the root
        // from slot 0.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.frameLayout, 1);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ContainerLayoutBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // The 2 is the size of the bindings array: one slot for the root and one for the
        // FrameLayout.
        this(component, view,
            ViewDataBinding.mapBindings(component, view, 2, includedLayouts, viewsWithIds));
    }

    private ContainerLayoutBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (FrameLayout) bindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, so hasPendingBindings reports true from here until
            // executeBindings clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so any id is accepted and ignored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
