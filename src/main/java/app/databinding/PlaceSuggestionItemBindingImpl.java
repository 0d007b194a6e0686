/*
 * Binds one place suggestion row. The row's colors and icon visibility follow the suggestion's
 * selected state, and tapping the container reports the suggestion to the view model. Setters
 * store the value in the parent's fields, set a dirty bit and request a rebind. When the
 * suggestion or a full rebind is pending, executeBindings recomputes three colors and the icon
 * visibility. The view model is read only when a click arrives, so replacing it updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BackgroundBindingAdapters;
import adapters.ColorUtils;
import app.BR;
import app.R;
import callback.ClickHandler;
import com.galdatia.android.domain.data.PlaceLocationSuggestion;
import viewbinding.ViewBindings;

public class PlaceSuggestionItemBindingImpl extends LocationSuggestionItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id-only view, so every entry in the bindings array comes from the layout's
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback3;

    public PlaceSuggestionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array: slot 0 is the root and slots 1 to 4 are the views
        // handed to the parent constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlaceSuggestionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.galdatia.android.presentation.general.widgets.text.LabelPrimarySmallTextView) bindings[4]
            );
        this.iconImage.setTag(null);
        this.container.setTag(null);
        this.checkIcon.setTag(null);
        this.nameText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The single callback uses id 1, and handleClick does not look at the id because this row
        // has only one clickable view.
        mCallback3 = new ClickHandler(this, 1);
        // Will invalidate and force a bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; the suggestion uses 0x1 and the view model 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false, and the casts throw ClassCastException on a value of the wrong
        // type.
        boolean variableSet = true;
        if (BR.suggestion == variableId) {
            setSuggestion((com.galdatia.android.domain.data.PlaceLocationSuggestion) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.galdatia.android.presentation.features.search.location.SearchLocationSelectorFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSuggestion(@Nullable com.galdatia.android.domain.data.PlaceLocationSuggestion Suggestion) {
        this.suggestion = Suggestion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.suggestion);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which no mask in executeBindings tests, so the rebind it requests changes no
     * view.
     */
    public void setViewModel(@Nullable com.galdatia.android.presentation.features.search.location.SearchLocationSelectorFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Passes the suggestion held at click time, which may be null; when there is no view model the
     * click is dropped.
     */
    @Override
    public final void handleClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galdatia.android.domain.data.PlaceLocationSuggestion suggestion = this.suggestion;
        com.galdatia.android.presentation.features.search.location.SearchLocationSelectorFragmentViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.locationSuggestionSelected(suggestion);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PlaceLocationSuggestion suggestion = this.suggestion;
        // suggestion != null ? suggestion.isSelected : false
        boolean suggestionIsSelected = false;
        int nameTextColor;
        int backgroundColor;
        int checkIconTint;

        // 0x5 is the suggestion or a full rebind, and a null suggestion counts as not selected.
        // Example: when selected, the text and check tint use background_main on a
        // background_neutral_500 background and iconImage is shown; otherwise both use
        // action_primary_400 on background_status_primary.
        if ((dirtyFlags & 0x5L) != 0) {
                if(suggestion != null) {
                    suggestionIsSelected = suggestion.isSelected();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(suggestionIsSelected) {
                        // 0x150 and 0xa8 only mark the chosen branch in the local copy; nothing
                        // below reads them.
                        dirtyFlags |= 0x150L;
                }
                else {
                        dirtyFlags |= 0xa8L;
                }
            }
            nameTextColor = ViewDataBinding.getColorFromResource(this.nameText, suggestionIsSelected ? R.color.background_main : R.color.action_primary_400);
            backgroundColor = ViewDataBinding.getColorFromResource(this.mboundView0, suggestionIsSelected ? R.color.background_neutral_500 : R.color.background_status_primary);
            checkIconTint = ViewDataBinding.getColorFromResource(this.checkIcon, suggestionIsSelected ? R.color.background_main : R.color.action_primary_400);
        }
        else {
            // These zeros are never applied, because the block below runs under the same 0x5 test.
            nameTextColor = 0;
            backgroundColor = 0;
            checkIconTint = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindings.setVisibleIf(this.iconImage, suggestionIsSelected);
            ViewBindings.setTintColor(this.checkIcon, checkIconTint);
            this.nameText.setTextColor(nameTextColor);
            // The background color reaches the root view as a ColorStateList.
            BackgroundBindingAdapters.setBackgroundTint(this.mboundView0, ColorUtils.toColorStateList(backgroundColor));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the container gets the callback, and only on a full rebind, since the callback
            // object never changes.
            this.container.setOnClickListener(mCallback3);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
