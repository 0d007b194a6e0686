/*
 * Holds the four views of one location suggestion row, along with the suggestion it shows and a
 * view model reference. It declares no setters or getters for either value.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.domain.data.PlaceLocationSuggestion;
import com.galdatia.android.presentation.features.search.location.SearchLocationSelectorFragmentViewModel;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimarySmallTextView;

public abstract class LocationSuggestionItemBinding extends ViewDataBinding {

    public final AppCompatImageView iconImage;
    public final ConstraintLayout container;
    public final AppCompatImageView checkIcon;
    public final LabelPrimarySmallTextView nameText;

    /**
     * Both values start null and are visible only inside this package and to subclasses.
     */
    protected PlaceLocationSuggestion suggestion;

    protected SearchLocationSelectorFragmentViewModel viewModel;

    protected LocationSuggestionItemBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView iconImage
            , ConstraintLayout container
            , AppCompatImageView checkIcon
            , LabelPrimarySmallTextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.container = container;
        this.checkIcon = checkIcon;
        this.nameText = nameText;
    }
}
