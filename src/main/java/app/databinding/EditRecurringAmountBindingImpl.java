/*
 * Maps eleven views and wires one click handler to the continue button. The handler is attached
 * once, on the full-invalidation pass of executeBindings. On each click, handleClick reads the
 * current mClickListener and passes the view to it, so replacing the listener takes effect without
 * reattaching anything. The view model is only stored; no view reads it here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickHandler;

public class EditRecurringAmountBindingImpl extends EditRecurringAmountBinding implements ClickHandler.Listener  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(GeneratedResources.ViewIds.headerText, 2);
        sViewsWithIds.put(GeneratedResources.ViewIds.divider, 3);
        sViewsWithIds.put(GeneratedResources.ViewIds.titleText, 4);
        sViewsWithIds.put(GeneratedResources.ViewIds.amountText, 5);
        sViewsWithIds.put(GeneratedResources.ViewIds.footerLayout, 6);
        sViewsWithIds.put(GeneratedResources.ViewIds.buttonRow, 7);
        sViewsWithIds.put(GeneratedResources.ViewIds.hintText, 8);
        sViewsWithIds.put(GeneratedResources.ViewIds.noteText, 9);
        sViewsWithIds.put(GeneratedResources.ViewIds.amountGrid, 10);
    }
    @NonNull
    private final View.OnClickListener onClickHandler;

    /**
     * Bit 0x1 marks the click listener and 0x4 a full invalidation.
     */
    private long dirtyFlags = -1;
    public EditRecurringAmountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, the continue button and nine id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private EditRecurringAmountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor, not slot order: titleText is slot 4,
        // amountText 5, continueButton 1, the grid 10 and the container 0.
        super(bindingComponent, root, 0, (com.galdatia.android.presentation.general.widgets.text.LabelSecondaryXxxxLargeTextView) bindings[4]
            , (com.galdatia.android.presentation.general.widgets.text.LabelPrimaryXxxxxTextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.galdatia.android.presentation.general.widgets.NestedGridView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.galdatia.android.presentation.general.widgets.text.LabelSecondarySmallTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumLightTextView) bindings[9]
            , (android.view.View) bindings[3]
            );
        this.continueButton.setTag(null);
        this.amountContainer.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickHandler = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (GeneratedResources.BindingVariables.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (GeneratedResources.BindingVariables.viewModel == variableId) {
            setViewModel((com.galdatia.android.presentation.features.profile.recurring.edit.fragment.EditRecurringChooseAmountFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 is never tested by executeBindings, yet the new listener applies at once
            // because handleClick reads mClickListener on every click. Example:
            // setClickListener(l) leaves dirtyFlags at 0x1; 0x1 & 0x4 is 0, so nothing is
            // reattached, and the next click reaches l.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(GeneratedResources.BindingVariables.clickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.galdatia.android.presentation.features.profile.recurring.edit.fragment.EditRecurringChooseAmountFragmentViewModel ViewModel) {
        // Only stores the value; no dirty bit, property notification or rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;

        // With no listener set the click is ignored. sourceId is not consulted, since this binding
        // has a single handler.
        if (clickListener != null) {
            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation attaches the handler; later passes leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.continueButton.setOnClickListener(this.onClickHandler);
        }
    }
}
