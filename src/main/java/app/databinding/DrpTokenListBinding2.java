/*
 * Binds a token list layout whose root ConstraintLayout holds a fragment container and an action
 * button, both found by id. The only variable it accepts is model, which is stored in the parent's
 * field. No expression in executeBindings reads that field, so executeBindings only clears the
 * dirty flag set by the constructor's invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.galdatia.android.presentation.features.home.home.drp.tokens.DRPTokenListViewModel;

import resources.BindingVariables;
import resources.ViewIds;

public class DrpTokenListBinding2 extends DrpTokenListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // These views fill slots 1 and 2 of the 3-slot bindings array, and the constructor passes
        // them as button, then container, then root to match the parent constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.fragmentContainer, 1);
        viewsWithIds.put(ViewIds.actionButton, 2);
    }

    private long dirtyFlags = -1L;

    public DrpTokenListBinding2(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includedLayouts, viewsWithIds));
    }
    private DrpTokenListBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
            , (Button) bindings[2]
            , (FragmentContainerView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is the only flag; it stays set until executeBindings runs.
            dirtyFlags = 2L;
        }
        requestRebind();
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist (the count passed is 0), so every id reports no change.
    switch (localFieldId) {
            default: 
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than model returns false, which tells the caller the variable is not
        // handled here.
        if (BindingVariables.model == variableId) {
            setModel((DRPTokenListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable DRPTokenListViewModel Model) {
        this.mViewModel = Model;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
