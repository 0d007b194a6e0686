/*
 * Abstract binding for a horizontal scroll layout that exposes its HorizontalScrollView and the
 * inner LinearLayoutCompat as final fields and inflates the horizontalScrollLayout resource. It
 * declares no binding variables, so callers use it only to reach the two views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;

abstract public class HorizontalScrollLayoutBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayoutCompat linearLayout;

    public final HorizontalScrollView scrollView;

    /**
     * The constructor takes scrollView before linearLayout, the reverse of the field order, so
     * subclasses must pass them in this order.
     */
    protected HorizontalScrollLayoutBinding(Object bindingComponent,
    View root,
    int localFieldCount, HorizontalScrollView scrollView, LinearLayoutCompat linearLayout) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayout = linearLayout;
        this.scrollView = scrollView;
    }

    public static HorizontalScrollLayoutBinding inflate(LayoutInflater inflater,
    ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HorizontalScrollLayoutBinding inflate(LayoutInflater inflater,
    ViewGroup root, boolean attachToRoot,
    Object bindingComponent) {
        // The parent and attachToRoot pass through unchanged. With true, the new view is added to
        // root. With false, root only supplies layout parameters.
        return (HorizontalScrollLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, resources.LayoutIds.horizontalScrollLayout,
        root, attachToRoot, bindingComponent);
    }
}
