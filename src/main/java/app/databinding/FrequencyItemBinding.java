/*
 * Declares the typed view references and the item variable for the frequency_item layout, and
 * inflates that layout through the data binding runtime. The three GivingSummaryHeartItemBinding
 * fields are bindings of included layouts rather than plain views. A concrete subclass receives
 * every view through the constructor and must implement setItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdatia.android.presentation.features.home.giving_summary.GivingSummaryFrequencyItem;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryCapsXxSmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryXSmallTextView;
import generatedresources.LayoutIds;

public abstract class FrequencyItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LabelPrimaryXSmallTextView mainLabel;
    @NonNull
    public final ConstraintLayout toggleGroup;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final GivingSummaryHeartItemBinding item1;
    @NonNull
    public final GivingSummaryHeartItemBinding item2;
    @NonNull
    public final GivingSummaryHeartItemBinding item3;
    @NonNull
    public final LabelPrimaryCapsXxSmallTextView newLabel;
    @NonNull
    public final ConstraintLayout view11;
    /**
     * Holds the bound item, which may be null. Only subclasses can write it, since it is protected
     * and has no setter body here.
     */
    @Nullable
    protected GivingSummaryFrequencyItem item;

    /**
     * _localFieldCount goes to the runtime, which uses it to size its table of observed fields.
     * Every other argument is stored as given.
     */
    protected FrequencyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LabelPrimaryXSmallTextView mainLabel
        , ConstraintLayout toggleGroup
        , AppCompatImageView image
        , GivingSummaryHeartItemBinding item1
        , GivingSummaryHeartItemBinding item2
        , GivingSummaryHeartItemBinding item3
        , LabelPrimaryCapsXxSmallTextView newLabel
        , ConstraintLayout view11
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLabel = mainLabel;
        this.toggleGroup = toggleGroup;
        this.image = image;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.newLabel = newLabel;
        this.view11 = view11;
    }

    public static FrequencyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default DataBindingComponent, so any adapters registered on it
        // apply to this layout.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrequencyItemBinding inflate(
        @NonNull LayoutInflater inflater,  @Nullable Object component) {
        // Inflates with no parent and attachToParent set to false. The caller must therefore add
        // the returned root to a container, and no parent layout params are applied during
        // inflation.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.frequency_item, null, false, component);
    }

    public abstract void setItem(@Nullable GivingSummaryFrequencyItem item);

}
