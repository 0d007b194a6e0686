/*
 * Holds the nine views of the location selector layout and its view model variable. The
 * constructor stores each view once. The concrete binding implements setViewModel, and the views
 * and model are read from these fields while binding and on clicks.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.features.search.location.LocationSuggestionsRecyclerView;
import com.galdatia.android.presentation.features.search.location.SearchLocationSelectorFragmentViewModel;
import com.galdatia.android.presentation.general.widgets.input.input.TextInputField;

public abstract class LocationSelectorBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;
    public final ConstraintLayout toolbar;
    public final ConstraintLayout contentLayout;
    public final TextInputField searchField;
    public final AppCompatImageView clearButton;
    public final LocationSuggestionsRecyclerView suggestionsView;
    public final androidx.recyclerview.widget.RecyclerView recentList;
    public final androidx.appcompat.widget.AppCompatTextView headerText;
    public final AppCompatImageView searchLocationSelectorScreenPoweredbygoogle;

    /**
     * Null until setViewModel runs. LocationSearchBinding reads it on each binding pass and again
     * when the back button is tapped.
     */
    protected SearchLocationSelectorFragmentViewModel viewModel;

    /**
     * localFieldCount passes straight to the base class as the number of observed local fields.
     * The views come from the subclass's slot mapping.
     */
    protected LocationSelectorBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView backButton
            , ConstraintLayout toolbar
            , ConstraintLayout contentLayout
            , TextInputField searchField
            , AppCompatImageView clearButton
            , LocationSuggestionsRecyclerView suggestionsView
            , androidx.recyclerview.widget.RecyclerView recentList
            , androidx.appcompat.widget.AppCompatTextView headerText
            , AppCompatImageView searchLocationSelectorScreenPoweredbygoogle) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.searchField = searchField;
        this.clearButton = clearButton;
        this.suggestionsView = suggestionsView;
        this.recentList = recentList;
        this.headerText = headerText;
        this.searchLocationSelectorScreenPoweredbygoogle = searchLocationSelectorScreenPoweredbygoogle;
    }

    /**
     * In LocationSearchBinding this stores the model, marks it dirty, notifies the viewModel
     * property and requests a rebind.
     */
    public abstract void setViewModel(SearchLocationSelectorFragmentViewModel viewModel);
}
