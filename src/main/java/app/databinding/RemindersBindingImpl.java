/*
 * Binds the bottom navigation bar's four tabs to four ClickHandler objects and routes each tab
 * click to one tab method of the bound view model. The handlers are attached once, in the pass
 * that follows invalidateAll(). setViewModel only stores the model and sets a bit, because
 * handleClick reads the model field each time a click arrives. The dirty bits are read and written
 * under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickHandler;
import com.galdatia.android.presentation.features.profile.reminders.RemindersActivityViewModel;
import resources.BindingVariables;
import resources.ViewIds;

public class RemindersBindingImpl extends RemindersBinding implements ClickHandler.Listener{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
    // Only the container is found by resource id, in slot 2. mapBindings fills three slots, with
    // the root at 0 and bottomNavigation at 1.
    viewsWithIds.put(ViewIds.container, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener onGivingClick;
    private final android.view.View.OnClickListener onSearchClick;
    private final android.view.View.OnClickListener onAccountClick;
    private final android.view.View.OnClickListener onHomeClick;

    /**
     * Starts with all bits set. invalidateAll() in the constructor replaces this with 0x2.
     */
    private long dirtyFlags = -1L;
    public RemindersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private RemindersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange returns false.
        super(bindingComponent, root, 0
                , (com.galdatia.android.presentation.general.widgets.BottomNavigationBar) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
        );
        // The root is not a superclass field, so it is kept here. Its binding tag and the tag on
        // bottomNavigation are cleared after mapping.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomNavigation.setTag(null);
        // Stores this binding as the root view's tag, so it can be found again from that view.
        setRootTag( root );
        // listeners
        onGivingClick = new ClickHandler(this, 4);
        onSearchClick = new ClickHandler(this, 2);
        onAccountClick = new ClickHandler(this, 3);
        onHomeClick = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x2 is the full-rebind bit and the only bit executeBindings() tests.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending only while its own flags are nonzero.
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
        // Only the viewModel id is accepted. Any other id returns false, and a value of another
        // type fails the cast.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((RemindersActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RemindersActivityViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 matches no test in executeBindings(), so the pass does no view work for it;
            // the new model takes effect on the next click. Example: after setViewModel, flags are
            // 0x1, and 0x1 & 0x2 is 0.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies viewModel to a local once, checks it for null and calls one tab method.
        // With no model bound, a tab click does nothing, and unknown ids are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.galdatia.android.presentation.features.profile.reminders.RemindersActivityViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The local copy keeps the check and the call on the same object, even if
                // setViewModel runs in between.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTabHomeSelected();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.galdatia.android.presentation.features.profile.reminders.RemindersActivityViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTabSearchSelected();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.galdatia.android.presentation.features.profile.reminders.RemindersActivityViewModel viewModel = this.viewModel;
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
                // viewModel
                com.galdatia.android.presentation.features.profile.reminders.RemindersActivityViewModel viewModel = this.viewModel;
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
            // Takes and clears the flags under the lock before acting on them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            // The argument order is home, search, giving, account, which differs from the id order
            // 1 to 4. Swapping two arguments here would send a tab's click to another tab's
            // view-model method.
            com.galdatia.android.presentation.general.widgets.TabClickBinder.bindTabClicks(this.bottomNavigation, this.onHomeClick, this.onSearchClick, this.onGivingClick, this.onAccountClick);
        }
    }
}
