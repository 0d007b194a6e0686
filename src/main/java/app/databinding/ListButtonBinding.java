/*
 * Concrete binding for a list screen with a submit button, an empty-state text and a recycler
 * view, bound to a nearby-organisation module. The button gets one fixed ClickHandler on the first
 * full rebind. A tap calls handleClick, which reads the current module and runs its button
 * callback, so changing the module needs no view update. setVariable accepts the module under the
 * BindingVariables.module id and passes it to setViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatia.android.presentation.general.widgets.button.FilledButton;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;

import app.home.module.HomeModule;
import callback.ClickHandler;

public class ListButtonBinding extends ButtonListBinding implements ClickHandler.Listener {


    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Places the empty-state text at slot 2 and the list at slot 3. Slots 0 and 1, the container
     * and the submit button, are located by tag.
     */
    private static final SparseIntArray viewsWithIds;

    private final View.OnClickListener clickHandler;

    /**
     * Bits: 0x1 module, 0x2 full rebind. Every access holds this object's lock.
     */
    private long dirtyFlags;

    public ListButtonBinding(DataBindingComponent bindingComponent,
                             View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                4, includes, viewsWithIds));
    }

    private ListButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FilledButton) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (LabelPrimaryMediumTextView) bindings[2]
                , (RecyclerView) bindings[3]
                );
        this.dirtyFlags = -1L;

        this.submitButton.setTag(null);

        this.container.setTag(null);
        setRootTag(root);
        // Id 1 is the only source, and handleClick ignores it.
        this.clickHandler = new ClickHandler(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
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
    public boolean setVariable(int variableId, Object variable)  {
        // Only BindingVariables.module is accepted, and it is stored through setViewModel. Any
        // other id returns false.
        boolean variableSet = true;
        if (resources.BindingVariables.module == variableId) {
            setViewModel((HomeModule.NearbyOrgModule) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(HomeModule.NearbyOrgModule ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(resources.BindingVariables.module);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        HomeModule.NearbyOrgModule viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onNearbyOrgButtonClick
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnNearbyOrgButtonClick = null;



        // Nothing happens when the module or its callback is null. The callback is a Kotlin
        // Function0 that takes no arguments, so the clicked view is not passed on.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelOnNearbyOrgButtonClick = viewModel.getOnNearbyOrgButtonClick();

            if (viewModelOnNearbyOrgButtonClick != null) {
                viewModelOnNearbyOrgButtonClick.invoke();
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
        // Only 0x2 is tested: setting a module (0x1) just clears the flags on the next pass
        // without touching any view.
        if ((dirtyFlags & 0x2L) != 0) {
        this.submitButton.setOnClickListener(this.clickHandler);
        }
    }
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(resources.ViewIds.emptyText, 2);
        viewsWithIds.put(resources.ViewIds.itemList, 3);
    }

}
