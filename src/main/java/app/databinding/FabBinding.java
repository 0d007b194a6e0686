/*
 * Binds a layout holding one floating action button to a click listener variable. The button gets
 * a single ClickHandler during the first full binding pass. That handler forwards each click to
 * whatever clickListener is stored at click time, so replacing the listener needs no rebinding of
 * the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import callback.ClickHandler;

public class FabBinding extends FabBindingBase implements ClickHandler.Listener {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexes;
    static {
        // There are no included layouts and no id-only views; both slots come from the layout's
        // bound views.
        includedLayouts = null;
        viewIndexes = null;
    }

    /**
     * Bit 0x1 marks a new click listener and 0x2 a full invalidation; -1 keeps every bit set until
     * invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    // ClickHandlers
    private final View.OnClickListener clickListener8;

    // views
    private final ConstraintLayout rootLayout;

    public FabBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 is the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIndexes));
    }
    private FabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (FloatingActionButton) bindings[1]
        );
        this.fab.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // listeners
        clickListener8 = new ClickHandler(this, 1);
        // Invalidate through property change
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites the flags, leaving only the full-invalidation bit pending.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed (zero local fields), so no change callback applies.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (GeneratedResources.BindingVariables.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // executeBindings ignores bit 0x1, so the bit only affects hasPendingBindings. The new
            // listener is used anyway because handleClick reads the field.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(GeneratedResources.BindingVariables.clickListener);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int _sourceId, View _callbackArg_0) {
        // The source id is not checked because only one handler, id 1, exists; with a null
        // listener the click is dropped.
        View.OnClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.onClick(_callbackArg_0);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so bits set by setters during this pass are
        // left for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch bindings
        boolean bindingsTmp0 = (dirtyFlags &0x2L) != 0;
        if (bindingsTmp0) {
            this.fab.setOnClickListener(clickListener8);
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
