/*
 * Exposes the root layout, title text and RecyclerView of the trending causes module layout, and
 * inflates that layout through static factory methods. It declares no binding variables, so a
 * caller fills the title and the list directly through the public view fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;

/**
 * DataBinding base class.
 */
public abstract class RecyclerListBinding4 extends ViewDataBinding {

    // views
    public final ConstraintLayout rootLayout;
    public final LabelPrimaryMediumTextView titleText;
    public final RecyclerView recyclerView;

    /**
     * Stores the three views passed by the subclass; localFieldCount goes straight to the base
     * class.
     */
    protected RecyclerListBinding4(Object bindingComponent, View root, int localFieldCount,
                           ConstraintLayout rootLayout, LabelPrimaryMediumTextView titleText,
                           RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    public static RecyclerListBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component so ordinary callers can omit it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Marked deprecated; the three-argument form reaches this same code with the default
     * component.
     */
    @Deprecated
    public static RecyclerListBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes the home_trending_causes_module layout yields a binding that extends this class; any
        // other layout id fails with ClassCastException.
        return (RecyclerListBinding4)ViewDataBinding.inflateInternal(inflater, GeneratedResources.LayoutIds.HOME_TRENDING_CAUSES_MODULE, root, attachToRoot, bindingComponent);
    }

}
