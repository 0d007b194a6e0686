/*
 * Holds the floating action button view and a protected click listener for subclasses to bind. The
 * button is fixed at construction, while setClickListener is left abstract so each subclass
 * controls how the listener takes effect.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * DataBinding base class.
 */
public abstract class FabBindingBase extends ViewDataBinding {

    // views
    public final FloatingActionButton fab;
    // variables
    protected View.OnClickListener clickListener;

    protected FabBindingBase(Object bindingComponent, View root, int localFieldCount,
                           FloatingActionButton fab
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fab = fab;
    }

    public abstract void setClickListener(View.OnClickListener ClickListener);
}
