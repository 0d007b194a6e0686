/*
 * Concrete binding for the edit-recurring screen: it maps a constraint-layout root and one frame
 * container from the inflated tree, and it accepts only the model variable. No expressions use the
 * model, so a binding pass does nothing beyond clearing the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.ViewIds;
import com.galdatia.android.presentation.features.profile.recurring.edit.EditRecurringActivityViewModel;

public class EditRecurringContentBinding extends EditRecurringBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ConstraintLayout root;
    private long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The frame container goes to slot 1 of the bindings array; slot 0 is the root.
        VIEWS_WITH_IDS.put(ViewIds.edit_recurring_container, 1);
    }

    public EditRecurringContentBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the frame container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private EditRecurringContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is ever registered and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
        this.dirtyFlags = -1;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the invalidate-all bit.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than model returns false.
        if (BR.model != variableId) {
            return false;
        }
        setModel((EditRecurringActivityViewModel) variable);
        return true;
    }

    @Override
    public void setModel(EditRecurringActivityViewModel Model) {
        // Stores the model without setting a dirty bit or requesting a rebind, so setting it
        // schedules no pass.
        this.model = Model;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
