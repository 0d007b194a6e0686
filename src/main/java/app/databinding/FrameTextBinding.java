/*
 * Binds a layout whose root is a single FrameLayout and accepts a label variable. The label is
 * stored but drives no view, and executeBindings does nothing beyond clearing the pending flags.
 * The binding mainly serves to expose the container.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameTextBinding extends FrameContainerBinding3 {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexes;
    static {
        includedLayouts = null;
        viewIndexes = null;
    }

    private long dirtyFlags = -1L;

    public FrameTextBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the root FrameLayout at index 0, which is also the container passed up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIndexes));
    }
    private FrameTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (FrameLayout) bindings[0]
        );
        this.container.setTag(null);
        this.setRootTag(root);
        // Invalidate through property change
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the full-invalidation bit; nothing else in this class sets a flag.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (GeneratedResources.BindingVariables.label == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(java.lang.String Label) {
        // Stores the label in the inherited tag field without marking flags, notifying or
        // requesting a rebind, so a label change alters no view.
        this.tag = Label;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, so hasPendingBindings turns false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
