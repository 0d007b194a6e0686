/*
 * Abstract binding base that exposes a single FrameLayout passed in by a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view that the subclass mapped.
     */
    public final FrameLayout frame;

    protected FrameBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frame) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
    }
}
