/*
 * Binds a developer tools screen to its view model: two LiveData values, an HTTP log string and a
 * settings object, are shown in two text views, and three views get click handlers that call view
 * model actions. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates just the views
 * whose inputs changed. Observers are attached inside executeBindings through
 * updateLiveDataRegistration, so a newly set view model's LiveData is watched only once the next
 * binding pass runs. Clicks read the view model at click time, so they need no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galdatia.android.domain.data.settings.DeveloperSettings;
import com.galdatia.android.presentation.base.mvvm.BaseViewModel;
import com.galdatia.android.presentation.features.developer.tools.DeveloperToolsFragmentViewModel;

import app.BR;
import app.R;
import app.adapters.BindingAdapters;
import viewbinding.ViewBindings;

public class DeveloperToolsFragmentBindingImpl extends DeveloperToolsBinding implements app.callback.ClickHandler.Listener {

    /**
     * There are no included layouts here, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to slots 6 to 11 of the bindings
     * array; slots 0 to 5 hold the tagged views that do.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.developer_tools_scroll, 6);
        sViewsWithIds.put(R.id.developer_tools_container, 7);
        sViewsWithIds.put(R.id.developer_tools_label, 8);
        sViewsWithIds.put(R.id.developer_tools_title, 9);
        sViewsWithIds.put(R.id.developer_tools_section, 10);
        sViewsWithIds.put(R.id.developer_tools_subtitle, 11);
    }
    /**
     * Each handler is built once in the constructor and given a number that selects its case in
     * handleClick.
     */
    private final View.OnClickListener mOnBackClickListener;
    private final View.OnClickListener mOnTokenExpirationClickListener;
    private final View.OnClickListener mOnHttpLogsClickListener;

    public DeveloperToolsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Finds all 12 views once, as slots 0 to 11, and hands the array to the private
        // constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DeveloperToolsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. Slot 0 is the HTTP log LiveData and slot 1
        // the settings LiveData, matching the ids used in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ScrollView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            );
        // Clears the tags that mapBindings used to locate these views; the root then gets this
        // binding as its tag.
        this.submitButton.setTag(null);
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.actionsLayout.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        mOnBackClickListener = new app.callback.ClickHandler(this, 3);
        mOnTokenExpirationClickListener = new app.callback.ClickHandler(this, 1);
        mOnHttpLogsClickListener = new app.callback.ClickHandler(this, 2);
        // Sets only the setup bit 0x8, which executeBindings treats as every input having changed,
        // so the first pass attaches listeners and fills both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than adding to them. 0x8 is contained in both masks
                // 0xd and 0xe and alone enables the listener wiring, so this one bit forces a full
                // rebind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Any other slot returns
        // false, so no rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeHttpLogs((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDeveloperSettings((androidx.lifecycle.MutableLiveData<com.galdatia.android.domain.data.settings.DeveloperSettings>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHttpLogs(androidx.lifecycle.MutableLiveData<java.lang.String> HttpLogs, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Returning true tells the caller the
        // binding became dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeveloperSettings(androidx.lifecycle.MutableLiveData<com.galdatia.android.domain.data.settings.DeveloperSettings> DeveloperSettings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id this layout does not declare, so a caller that sets
        // variables generically can tell the value was not used.
        if (BR.viewModel == variableId) {
            setViewModel((com.galdatia.android.presentation.features.developer.tools.DeveloperToolsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DeveloperToolsFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both masks 0xd and 0xe. A new view model therefore makes the next
            // pass fetch both LiveData objects again and move the observers onto them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Case 3 is the back handler. The view model is read at click time, so a click that
            // comes before one is set does nothing.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BaseViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackClicked();
                }
                break;
            }
            // Case 1 is the handler attached to actionsLayout.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DeveloperToolsFragmentViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTokenExpirationClicked();
                }
                break;
            }
            // Case 2 is the handler attached to contentLayout.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DeveloperToolsFragmentViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onHttpLogsClicked();
                }
                break;
            }
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags together under the lock means a change that arrives
            // during this pass sets fresh bits, which the following pass picks up instead of
            // losing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModel.httpLogs
        androidx.lifecycle.LiveData<java.lang.String> currentViewModelHttpLogs = null;
        // read currentViewModel.developerSettings.tokenExpirationMillis
        java.lang.Long currentViewModelDeveloperSettingsTokenExpirationMillis = null;
        // field currentViewModel.developerSettings
        androidx.lifecycle.LiveData<DeveloperSettings> currentViewModelDeveloperSettings = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // currentViewModel.developerSettings != null
        boolean currentViewModelDeveloperSettingsJavaLangObjectNull = false;
        // currentViewModel.developerSettings.getValue()
        DeveloperSettings currentViewModelDeveloperSettingsGetValue = null;
        // currentViewModel.httpLogs.getValue()
        java.lang.String currentViewModelHttpLogsGetValue = null;
        // currentViewModel
        DeveloperToolsFragmentViewModel currentViewModel = viewModel;

        viewModelJavaLangObjectNull = (currentViewModel) != (null);
        // 0xf covers every input bit; with none set, no value is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 plus 0x4 plus 0x8. Example: a new HTTP log value sets 0x1, and 0x1 and
            // 0xd gives 0x1, so only this branch and the titleText update run. The settings branch
            // is skipped because 0x1 and 0xe is zero.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        currentViewModelHttpLogs = currentViewModel.getHttpLogs();
                    }
                    // Registration is updated even when the LiveData is null, keeping slot 0 in
                    // step with the current view model.
                    updateLiveDataRegistration(0, currentViewModelHttpLogs);

                    if (currentViewModelHttpLogs != null) {
                        // read currentViewModel.httpLogs.getValue()
                        currentViewModelHttpLogsGetValue = currentViewModelHttpLogs.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        currentViewModelDeveloperSettings = currentViewModel.getDeveloperSettings();
                    }
                    updateLiveDataRegistration(1, currentViewModelDeveloperSettings);

                    if (currentViewModelDeveloperSettings != null) {
                        // read currentViewModel.developerSettings.getValue()
                        currentViewModelDeveloperSettingsGetValue = currentViewModelDeveloperSettings.getValue();
                    }


                    // read currentViewModel.developerSettings.getValue() != null
                    currentViewModelDeveloperSettingsJavaLangObjectNull = (currentViewModelDeveloperSettingsGetValue) != (null);
                // tokenExpirationMillis stays null when there is no view model, no settings
                // LiveData or no settings value yet, and that null is what goes on to
                // setDurationText.
                if (currentViewModelDeveloperSettingsJavaLangObjectNull) {


                    // read currentViewModel.developerSettings.getValue().getTokenExpirationMillis()
                    currentViewModelDeveloperSettingsTokenExpirationMillis = currentViewModelDeveloperSettingsGetValue.getTokenExpirationMillis();
                }
            }
        }
        // The listener objects are final fields, so they are attached only on a full invalidate
        // (bit 0x8), not on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.submitButton.setOnClickListener(mOnBackClickListener);
            this.contentLayout.setOnClickListener(mOnHttpLogsClickListener);
            this.actionsLayout.setOnClickListener(mOnTokenExpirationClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // titleText gets the HTTP log string, which is null when the view model or its value
            // is missing.
            BindingAdapters.setText(this.titleText, currentViewModelHttpLogsGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // hintText gets the expiration in milliseconds, possibly null, together with a
                // format string read from resources.
                ViewBindings.setDurationText(this.hintText, currentViewModelDeveloperSettingsTokenExpirationMillis, this.hintText.getResources().getString(R.string.abandoned_thank_you_count_down));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.httpLogs
        flag 1 (0x2L): viewModel.developerSettings
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
