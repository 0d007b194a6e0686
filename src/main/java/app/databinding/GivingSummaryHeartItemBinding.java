/*
 * Declares the contract for one heart item: two icon views and a frequency item. A subclass
 * implements the item's setter to record it and schedule a rebind that tints the first icon.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GivingSummaryHeartItemBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView firstIcon;
    public final androidx.appcompat.widget.AppCompatImageView secondIcon;

    /**
     * Null is allowed; the binding then tints with color 0.
     */
    protected com.galdatia.android.presentation.features.home.giving_summary.GivingSummaryFrequencyItem mFrequencyItem;

    protected GivingSummaryHeartItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView firstIcon
        , androidx.appcompat.widget.AppCompatImageView secondIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }
    public abstract void setFrequencyItem(com.galdatia.android.presentation.features.home.giving_summary.GivingSummaryFrequencyItem FrequencyItem);

}
