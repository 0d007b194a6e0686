/*
 * Binds the location search screen to a SearchLocationSelectorFragmentViewModel. The view model's
 * suggestion LiveData and item-layout choice feed the suggestions RecyclerView, its query observer
 * goes to the search field, and back-button clicks go back to it. setViewModel and LiveData
 * emissions set bits in mDirtyFlags and request a rebind. executeBindings clears those bits and
 * refreshes only the views each bit affects, re-registering the suggestions LiveData as local
 * field 0 on every pass that reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatia.android.domain.data.PlaceLocationSuggestion;
import com.galdatia.android.presentation.base.mvvm.BaseViewModel;
import com.galdatia.android.presentation.features.search.location.LocationSuggestionsRecyclerView;
import com.galdatia.android.presentation.features.search.location.SearchLocationSelectorFragmentViewModel;
import com.galdatia.android.presentation.general.widgets.input.input.TextInputField;

import java.util.List;

import app.databinding.callback.ClickHandler;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import viewbinding.SearchTextBindingAdapters;

public class LocationSearchBinding extends LocationSelectorBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * There are no included layouts. These five views carry no bound values and are found by id
     * into slots 4 to 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * A single click callback with source id 1, attached to the back button.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Bit 0x1 marks a suggestions change, 0x2 a new view model and 0x4 a full invalidation.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(GeneratedResources.ViewIds.clearButton, 4);
        sViewsWithIds.put(GeneratedResources.ViewIds.recentList, 5);
        sViewsWithIds.put(GeneratedResources.ViewIds.contentLayout, 6);
        sViewsWithIds.put(GeneratedResources.ViewIds.headerText, 7);
        sViewsWithIds.put(GeneratedResources.ViewIds.searchLocationSelectorScreenPoweredbygoogle, 8);
    }

    private LocationSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[6]
                , (TextInputField) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (LocationSuggestionsRecyclerView) bindings[1]
                , (RecyclerView) bindings[5]
                , (AppCompatTextView) bindings[7]
                , (AppCompatImageView) bindings[8]);
        this.mDirtyFlags = -1L;
        backButton.setTag(null);
        toolbar.setTag(null);
        searchField.setTag(null);
        suggestionsView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Marks every binding dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of every mask tested in executeBindings (0x7, 0x6 and 0x4), so it forces
            // every branch to run.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true if there are bindings still to apply.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the dirty variables to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnItemBind<com.galdatia.android.domain.data.PlaceLocationSuggestion> itemBindingOnSuggestionFound = null;
        Function1<String, Unit> onSearchQueryChangeObserver = null;
        java.util.List<com.galdatia.android.domain.data.PlaceLocationSuggestion> values = null;
        com.galdatia.android.presentation.features.search.location.SearchLocationSelectorFragmentViewModel viewModel = this.viewModel;

        // Any dirty bit re-reads the suggestions LiveData and the OnItemBind. A null view model
        // leaves both of them null.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData<java.util.List<com.galdatia.android.domain.data.PlaceLocationSuggestion>> itemsOnSuggestionFound = null;
            if (viewModel != null) {
                itemsOnSuggestionFound = viewModel.getSuggestions();
                itemBindingOnSuggestionFound = viewModel.getOnItemBind();
            }
            // Points observation slot 0 at the current LiveData, so a new view model swaps the
            // observed source, and passing null stops observing.
            updateLiveDataRegistration(0, itemsOnSuggestionFound);

            if (itemsOnSuggestionFound != null) {
                // The value can still be null before the LiveData first holds a list, and the
                // adapter then receives null.
                values = itemsOnSuggestionFound.getValue();
            }

            // The query observer is re-read only for a new view model or a full invalidation. A
            // suggestions emission alone sets just 0x1, so it leaves the search field's observer
            // in place.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    onSearchQueryChangeObserver = viewModel.getOnSearchQueryChangedObserver();
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on full invalidation. handleClick reads the view model at click time,
            // so a later setViewModel needs no re-attach.
            this.backButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            SearchTextBindingAdapters.setOnSearchQueryChanged(this.searchField, onSearchQueryChangeObserver);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Builds a fresh ItemBinding from the view model's OnItemBind on each pass and hands
            // over the current list. The four trailing arguments are null.
            BindingRecyclerViewAdapters.setAdapter(this.suggestionsView, ItemBinding.of(itemBindingOnSuggestionFound), values, null, null, null, null);
        }
    }

    /**
     * Sets a layout variable by id; returns false for an unknown id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id belongs to this layout, and any other id returns false.
        boolean variableSet = true;
        if (GeneratedResources.BindingVariables.viewModel == variableId) {
            setViewModel((com.galdatia.android.presentation.features.search.location.SearchLocationSelectorFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the variable value
     */
    @Override
    public void setViewModel(com.galdatia.android.presentation.features.search.location.SearchLocationSelectorFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Marks 0x2, which re-runs both the suggestions branch and the query-observer branch.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(GeneratedResources.BindingVariables.viewModel);
        super.requestRebind();
    }

    /**
     * Marks the suggestions dirty on any change.
     */
    private boolean onSuggestionsChanged(androidx.lifecycle.LiveData<java.util.List<com.galdatia.android.domain.data.PlaceLocationSuggestion>> items, int fieldId) {
        // Reached through onFieldChange when the observed LiveData emits. The 0x1 bit it sets
        // re-runs only the adapter update.
        if (fieldId == GeneratedResources.BindingVariables.observable) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true and processes Observable changes happened on component fields
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSuggestionsChanged((androidx.lifecycle.LiveData<java.util.List<com.galdatia.android.domain.data.PlaceLocationSuggestion>>) object, fieldId);
        }
        return false;
    }

    /**
     * Forwards back clicks to the view model.
     */
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the current view model when the back button is tapped, and if none is set the tap
        // does nothing.
        com.galdatia.android.presentation.base.mvvm.BaseViewModel callbackViewModel1 = this.viewModel;
        if (callbackViewModel1 != null) {
            callbackViewModel1.onBackClicked();
        }
    }

    public LocationSearchBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the inflated tree into 9 slots before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
}
