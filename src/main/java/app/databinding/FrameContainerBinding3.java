/*
 * Declares a binding for the frame_container layout, holding one FrameLayout and a tag string,
 * with factory methods that inflate the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.R;

@SuppressWarnings("unused")
public abstract class FrameContainerBinding3 extends androidx.databinding.ViewDataBinding {
    public final FrameLayout container;
    protected String tag;

    protected FrameContainerBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public static FrameContainerBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component currently set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FrameContainerBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the new view is added to root; the result is cast to this
        // binding type.
        return (FrameContainerBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.frame_container,
            root, attachToRoot, component);
    }

}
