/*
 * Defines a view holder with a container, an icon and a label, plus bindable suggestion and
 * view-model slots; it has no getters, setters or inflate methods, so values reach those slots
 * only through a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.domain.data.PlaceLocationSuggestion;
import com.galdatia.android.presentation.features.search.location.SearchLocationSelectorFragmentViewModel;

public abstract class LocationSelectorBinding2 extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final com.galdatia.android.presentation.general.widgets.text.LabelPrimarySmallTextView labelText;
    /**
     * Both bindable fields stay null until a subclass assigns them.
     */
    @Bindable
    protected PlaceLocationSuggestion mSuggestion;
    @Bindable
    protected SearchLocationSelectorFragmentViewModel mViewModel;
    /**
     * Only stores the three located views; the base constructor keeps the component, the root and
     * the observed-field count.
     */
    protected LocationSelectorBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , com.galdatia.android.presentation.general.widgets.text.LabelPrimarySmallTextView labelText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
}
