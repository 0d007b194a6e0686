/*
 * Binds a layout whose bottom navigation bar forwards four tab clicks to the view model. The
 * constructor builds four click handlers, each with its own source id. The first full pass of
 * executeBindings hands them, together with the bar, to TabClickBinder. On a click, handleClick
 * switches on the source id and calls the matching tab method on the current view model, skipping
 * the call when none is set. Setting the view model raises its dirty bit but does not rebind the
 * tabs, since the handlers look up the view model only when clicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdatia.android.presentation.general.widgets.TabClickBinder;

import callback.ClickHandler;

public class SupportActivityBindingImpl extends SupportActivityBinding implements ClickHandler.Listener  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(GeneratedResources.ViewIds.contentFrame, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Each handler carries one source id: 1 home, 2 search, 3 account, 4 giving. handleClick's
     * switch depends on these numbers.
     */
    @NonNull
    private final View.OnClickListener searchTabListener;
    @NonNull
    private final View.OnClickListener homeTabListener;
    @NonNull
    private final View.OnClickListener accountTabListener;
    @NonNull
    private final View.OnClickListener givingTabListener;

    /**
     * Bit 0x1 marks the view model and 0x2 a full invalidation.
     */
    private long dirtyFlags = -1;
    public SupportActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SupportActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.galdatia.android.presentation.general.widgets.BottomNavigationBar) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navigationBar.setTag(null);
        setRootTag(root);
        // listeners
        this.givingTabListener = new ClickHandler(this, 4);
        this.searchTabListener = new ClickHandler(this, 2);
        this.accountTabListener = new ClickHandler(this, 3);
        this.homeTabListener = new ClickHandler(this, 1);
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
        if (GeneratedResources.BindingVariables.viewModel == variableId) {
            setViewModel((com.galdatia.android.presentation.features.profile.support.SupportActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galdatia.android.presentation.features.profile.support.SupportActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings does not test bit 0x1, so no tab is rebound; the next click reads
            // the new view model.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(GeneratedResources.BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Cases match the source ids given in the constructor; an id with no case does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.galdatia.android.presentation.features.profile.support.SupportActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // A click that arrives before any view model is set is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTabHomeSelected();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.galdatia.android.presentation.features.profile.support.SupportActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // Each case rereads mViewModel for itself and applies the same null guard.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTabSearchSelected();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.galdatia.android.presentation.features.profile.support.SupportActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTabAccountSelected();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.galdatia.android.presentation.features.profile.support.SupportActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTabGivingSelected();
                }
                break;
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
        // Example: the constructor's invalidateAll sets 0x2, so the first pass binds the tabs. A
        // later setViewModel leaves 0x1, and 0x1 & 0x2 is 0, so the tabs keep their handlers.
        if ((dirtyFlags & 0x2L) != 0) {
            // Listeners are passed as home, search, giving, account, which differs from their
            // source-id order. The parameter order of bindTabClicks decides which tab each one
            // reaches.
            TabClickBinder.bindTabClicks(this.navigationBar, this.homeTabListener, this.searchTabListener, this.givingTabListener, this.accountTabListener);
        }
    }
}
