/*
 * Binds the support screen and its three included link items, sending each clickable view to one
 * SupportFragmentViewModel action. Six ClickHandlers with source ids 1 to 6 all call handleClick,
 * which switches on the id and calls the matching view model method only when a view model is set.
 * On a full rebind, executeBindings attaches those handlers to the two buttons, the subtitle text
 * and the three items, and gives each item its label string. Every pass then runs the items' own
 * bindings. invalidateAll, setLifecycleOwner and hasPendingBindings are forwarded to the three
 * items, which keeps parent and children in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdatia.android.presentation.base.mvvm.BaseViewModel;
import com.galdatia.android.presentation.features.profile.support.fragment.SupportFragmentViewModel;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumLightTextView;
import com.google.android.material.button.MaterialButton;

public class SupportFragmentBinding2 extends SupportFragmentBinding implements callback.ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Ten binding slots in total. The view in slot 2 hosts three includes of
        // supportLinkListItem, stored in slots 5, 6 and 7.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        final String[] includes0 = {"support_link_list_item", "support_link_list_item", "support_link_list_item"};
        final int[] includes1 = {5, 6, 7};
        final int[] includes2 = {resources.LayoutIds.supportLinkListItem,resources.LayoutIds.supportLinkListItem,resources.LayoutIds.supportLinkListItem};
        // The three arrays line up by position: include tag name, target slot and layout id.
        includedLayouts.setIncludes(2, includes0, includes1, includes2);
        viewIdMap = new SparseIntArray();
        // Title and footer have no binding tag, so they are found by id and put in slots 8 and 9.
        viewIdMap.put(resources.ViewIds.titleText, 8);
        viewIdMap.put(resources.ViewIds.footerText, 9);
    }
    public SupportFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10,
        includedLayouts, viewIdMap));
    }
    private SupportFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 3, matching the three cases handled in onFieldChange.
        super(bindingComponent, root, 3
        , (MaterialButton) bindings[1], (ConstraintLayout) bindings[0], (LabelPrimaryLargeTextView) bindings[8]
        , (LabelValueBinding2) bindings[6], (LabelPrimaryMediumLightTextView) bindings[3], (LabelValueBinding2) bindings[5]
        , (MaterialButton) bindings[4], (LabelValueBinding2) bindings[7], (LabelPrimaryMediumLightTextView) bindings[9]
        );
        this.cancelButton.setTag(null);
        // rootLayout is not a superclass field, so it is read from slot 2 here and kept in a
        // private field.
        this.rootLayout = (ConstraintLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        // register the included link items as contained bindings
        setContainedBinding(this.contactItem);
        this.subtitleText.setTag(null);
        setContainedBinding(this.emailItem);
        this.submitButton.setTag(null);
        setContainedBinding(this.phoneItem);
        setRootTag(root);
        // listeners
        facebookListener = new callback.ClickHandler(this, 5);
        rateUsListener = new callback.ClickHandler(this, 6);
        contactListener = new callback.ClickHandler(this, 3);
        tosListener = new callback.ClickHandler(this, 4);
        backListener = new callback.ClickHandler(this, 1);
        faqListener = new callback.ClickHandler(this, 2);
        // Called last, after all six listeners exist, because the rebind it requests attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The full-rebind bit covers everything executeBindings() updates,
                // so any other pending bits are dropped.
                mDirtyFlags = 16L;
        }
        // The children are invalidated too, so their full rebinds run in the same pass as this
        // one.
        emailItem.invalidateAll();
        contactItem.invalidateAll();
        phoneItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                // Each case sets its own bit. Only a fieldId of _all counts; any other field id
                // returns false and sets nothing.
                return onChangeFaqLinkState((LabelValueBinding2) object, fieldId);
            case 1 :
                return onChangeContactLinkState((LabelValueBinding2) object, fieldId);
            case 2 :
                return onChangeTosLinkState((LabelValueBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFaqLinkState(LabelValueBinding2 FaqLinkState, int fieldId) {
        // Example: a call from case 0 with fieldId _all ORs in 1L and returns true, which reports
        // the change as one that needs a rebind.
        if (fieldId == resources.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactLinkState(LabelValueBinding2 ContactLinkState, int fieldId) {
        if (fieldId == resources.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTosLinkState(LabelValueBinding2 TosLinkState, int fieldId) {
        if (fieldId == resources.BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the three included items use the same lifecycle owner as the screen.
        super.setLifecycleOwner(lifecycleOwner);
        emailItem.setLifecycleOwner(lifecycleOwner);
        contactItem.setLifecycleOwner(lifecycleOwner);
        phoneItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (resources.BindingVariables.viewModel == variableId) {
            setViewModel((SupportFragmentViewModel) variable);
        }
        else {
            // Any id other than viewModel returns false, telling the caller this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SupportFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests bit 8. handleClick reads mViewModel when a click
            // happens, so the new value is used from then on.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(resources.BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // An id outside 1 to 6 matches no case, and the click is ignored.
        switch(sourceId) {
            case 5: {
                // viewModel
                SupportFragmentViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // method call
                    viewModel.openFacebook();
                }
                break;
            }
            case 6: {
                // viewModel
                SupportFragmentViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // method call
                    viewModel.openRateUs();
                }
                break;
            }
            case 3: {
                // viewModel
                SupportFragmentViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // method call
                    viewModel.openSupportContact();
                }
                break;
            }
            case 4: {
                // viewModel
                SupportFragmentViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // method call
                    viewModel.openSupportTOS();
                }
                break;
            }
            case 1: {
                // viewModel
                BaseViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // method call
                    viewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                SupportFragmentViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // method call
                    viewModel.openSupportFAQ();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit 0x10 attaches listeners and labels. Example: after setViewModel
        // alone the flags are 0x8, so 0x8 & 0x10 is 0 and this block is skipped.
        if ((dirtyFlags & 0x10L) != 0) {

                // method call
                cancelButton.setOnClickListener(backListener);
                // method call
                contactItem.setClickListener(contactListener);
                // Label strings are read from the root view's resources at the time the rebind
                // runs.
                contactItem.setLabel(getRoot().getResources().getString(resources.StringIds.contactLabel));
                // method call
                subtitleText.setOnClickListener(facebookListener);
                // method call
                emailItem.setClickListener(faqListener);
                // emailItem is wired to faqListener and phoneItem to tosListener, so their clicks
                // reach openSupportFAQ and openSupportTOS.
                emailItem.setLabel(getRoot().getResources().getString(resources.StringIds.emailLabel));
                // method call
                submitButton.setOnClickListener(rateUsListener);
                // method call
                phoneItem.setClickListener(tosListener);
                phoneItem.setLabel(getRoot().getResources().getString(resources.StringIds.phoneLabel));
        }
        // These calls sit outside the flag check, so each item's pending bits are flushed on every
        // pass of this binding.
        androidx.databinding.ViewDataBinding.executeBindingsOn(emailItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(contactItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(phoneItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flags 0-2 (0x1L, 0x2L, 0x4L): contained link item changes
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): full rebind
    */

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when any child still has dirty bits, even if this binding's own
        // flags are zero.
        if (emailItem.hasPendingBindings()) {
            return true;
        }
        if (contactItem.hasPendingBindings()) {
            return true;
        }
        if (phoneItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * rootLayout is set from slot 2 in the constructor. The six listeners are created once and
     * attached again on each full rebind.
     */
    private final ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener facebookListener;
    private final android.view.View.OnClickListener rateUsListener;
    private final android.view.View.OnClickListener contactListener;
    private final android.view.View.OnClickListener tosListener;
    private final android.view.View.OnClickListener backListener;
    private final android.view.View.OnClickListener faqListener;
}
