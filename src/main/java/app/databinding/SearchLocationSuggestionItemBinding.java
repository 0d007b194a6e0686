/*
 * Binds one location suggestion row: it shows a PlaceLocationSuggestion's text in labelText and,
 * when the container is clicked, passes that suggestion to the view model. Each setter stores its
 * variable, sets a dirty bit and requests a rebind. executeBindings later takes and clears the
 * bits under the lock and updates only the views those bits cover. Clicks arrive through one
 * ClickHandler and read the current fields at click time, so a new view model takes effect without
 * a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdatia.android.domain.data.PlaceLocationSuggestion;
import com.galdatia.android.presentation.features.search.location.SearchLocationSelectorFragmentViewModel;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimarySmallTextView;
import viewbinding.ViewBindings;

public class SearchLocationSuggestionItemBinding extends LocationSelectorBinding2 implements callback.ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The icon has no binding tag, so it is found by id and placed at slot 2.
        viewIdMap.put(resources.ViewIds.iconImage, 2);
    }
    public SearchLocationSuggestionItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
    View root) {
        // The 3 is the size of the bindings array: slot 0 holds the ConstraintLayout, 1 the text
        // view and 2 the image view, matching the casts below.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3,
        includedLayouts, viewIdMap));
    }
    private SearchLocationSuggestionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View
    root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[2], (LabelPrimarySmallTextView) bindings[1]
        );
        // Clears the tags these views carried for mapping once they have been resolved.
        this.container.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new callback.ClickHandler(this, 1);
        // Runs after every field is assigned, because the rebind it requests reads clickListener
        // and the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set; executeBindings() applies the suggestion text and the click
                // listener through this bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (resources.BindingVariables.suggestion == variableId) {
            setSuggestion((PlaceLocationSuggestion) variable);
        }
        else if (resources.BindingVariables.viewModel == variableId) {
            setViewModel((SearchLocationSelectorFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only bit 0x1 is ORed in, so the next pass refreshes the text but does not set the click
     * listener again.
     */
    public void setSuggestion(PlaceLocationSuggestion Suggestion) {
        this.mSuggestion = Suggestion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(resources.BindingVariables.suggestion);
        super.requestRebind();
    }
    /**
     * executeBindings never tests bit 0x2; the new view model is used from the next click on.
     */
    public void setViewModel(SearchLocationSelectorFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(resources.BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        SearchLocationSelectorFragmentViewModel viewModel = this.mViewModel;
        // suggestion
        PlaceLocationSuggestion suggestion = this.mSuggestion;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A null view model drops the click. A null suggestion is still passed on when a view
        // model exists.
        if (viewModelJavaLangObjectNull) {
            // method call
            viewModel.locationSuggestionSelected(suggestion);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing inside the lock means a setter that runs during the pass sets a
            // fresh bit for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // suggestion
        PlaceLocationSuggestion suggestion = this.mSuggestion;
        // Mask 0x5 means suggestion or full rebind. Example: after setSuggestion alone the flags
        // are 0x1, so 0x1 & 0x5 is nonzero and the text is set. 0x1 & 0x4 is zero, so the listener
        // is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {

                // method call
                ViewBindings.setPlaceText(labelText, suggestion);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // method call
                container.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): suggestion
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    */

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setter call until the next executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private final android.view.View.OnClickListener clickListener;
}
