/*
 * Binds the payment methods layout. The action button gets one click handler on the first full
 * pass. On each click, handleClick asks the current view model for its view-more callback and
 * invokes it. Because the view model is read at click time rather than bind time, setting a new
 * one changes what clicks do without touching the button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickHandler;
import app.home.module.HomeModule;

public class PaymentMethodsBindingImpl extends PaymentMethodsBinding implements ClickHandler.Listener  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(GeneratedResources.ViewIds.sectionTitle, 2);
        sViewsWithIds.put(GeneratedResources.ViewIds.recyclerView, 3);
    }
    @NonNull
    private final View.OnClickListener onClickHandler;

    /**
     * Bit 0x1 marks the view model and 0x2 a full invalidation.
     */
    private long dirtyFlags = -1;
    public PaymentMethodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PaymentMethodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, 1 the action button, 2 the title and 3 the list.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickHandler = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        if (GeneratedResources.BindingVariables.module == variableId) {
            setViewModel((HomeModule.FavoritesModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeModule.FavoritesModule ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is never tested by executeBindings; clicks still pick up the new view model
            // because handleClick reads mViewModel each time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(GeneratedResources.BindingVariables.module);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getOnViewMoreClick() != null
        boolean viewModelOnViewMoreClickJavaLangObjectNull = false;
        // result of invoking viewModel.getOnViewMoreClick()
        kotlin.Unit viewModelOnViewMoreClickInvokeVoid = null;
        // viewModel
        HomeModule.FavoritesModule viewModel = mViewModel;
        // viewModel.getOnViewMoreClick()
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnViewMoreClick = null;

        // A click with no view model set, or whose callback is null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelOnViewMoreClick = viewModel.getOnViewMoreClick();

            viewModelOnViewMoreClickJavaLangObjectNull = (viewModelOnViewMoreClick) != (null);
            if (viewModelOnViewMoreClickJavaLangObjectNull) {

                // The returned Unit is kept in a local and not used further.
                viewModelOnViewMoreClickInvokeVoid = viewModelOnViewMoreClick.invoke();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after only setViewModel, dirtyFlags is 0x1 and 0x1 & 0x2 is 0, so the handler
        // is not reattached. Only the first pass after construction, carrying 0x2, attaches it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(this.onClickHandler);
        }
    }
}
