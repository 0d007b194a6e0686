/*
 * An abstract base that exposes the layout's FrameLayout as a public final field; subclasses map
 * the views and pass that FrameLayout, with their observed field count, to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding2 extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    protected FrameLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }

}
