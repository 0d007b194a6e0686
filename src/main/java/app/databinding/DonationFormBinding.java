/*
 * Declares an abstract data-binding base for a form layout. It holds four included-layout
 * bindings, fixed at construction, and four bindable variables: label, colorRes, scale and
 * summary. A concrete subclass implements each setter to store the value and schedule a view
 * update.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DonationFormBinding extends ViewDataBinding {
    @NonNull
    public final BadgeProgressBinding primaryView;

    @NonNull
    public final RatingItemBinding headerView;

    @NonNull
    public final ImageUrlBinding firstTextView;

    @NonNull
    public final ImageUrlBinding secondTextView;

    @Bindable
    protected String label;

    @Bindable
    protected Integer colorRes;

    @Bindable
    protected float scale;

    @Bindable
    protected String summary;

    protected DonationFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  BadgeProgressBinding primaryView, RatingItemBinding headerView,
                                  ImageUrlBinding firstTextView, ImageUrlBinding secondTextView) {
        // Hands the binding component, the root view and the count of observed local fields to
        // ViewDataBinding before the child bindings are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryView = primaryView;
        this.headerView = headerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    public abstract void setLabel(@Nullable String label);

    public abstract void setColorRes(@Nullable Integer colorRes);

    public abstract void setScale(float scale);

    public abstract void setSummary(@Nullable String summary);

}
