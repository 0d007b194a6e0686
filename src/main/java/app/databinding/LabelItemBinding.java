/*
 * Abstract binding for a single label item. It exposes the ConstraintLayout and the label text
 * view, keeps a text variable for subclasses, and inflates the labelItem layout into a given
 * parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;

abstract public class LabelItemBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout labelLayout;

    public final LabelPrimaryMediumTextView labelView;

    /**
     * Only subclasses read or write this field. setText is abstract, so how the string reaches
     * labelView is up to them.
     */
    protected String text;

    public abstract void setText(String Text);

    protected LabelItemBinding(Object bindingComponent,
    View root,
    int localFieldCount, ConstraintLayout labelLayout, LabelPrimaryMediumTextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.labelLayout = labelLayout;
        this.labelView = labelView;
    }

    public static LabelItemBinding inflate(LayoutInflater inflater,
    ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LabelItemBinding inflate(LayoutInflater inflater,
    ViewGroup root, boolean attachToRoot,
    Object bindingComponent) {
        // The result of inflateInternal for labelItem is cast to LabelItemBinding, and the parent
        // and attachToRoot are passed through as given.
        return (LabelItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, resources.LayoutIds.labelItem,
        root, attachToRoot, bindingComponent);
    }
}
