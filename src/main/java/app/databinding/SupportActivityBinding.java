/*
 * Declares the abstract binding for a layout with a bottom navigation bar and a content frame. Its
 * one variable, a SupportActivityViewModel, is stored in mViewModel by the subclass and consulted
 * on tab clicks.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdatia.android.presentation.features.profile.support.SupportActivityViewModel;

public abstract class SupportActivityBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.galdatia.android.presentation.general.widgets.BottomNavigationBar navigationBar;
    protected SupportActivityViewModel mViewModel;

    @NonNull
    public final android.widget.FrameLayout contentFrame;
    protected SupportActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.galdatia.android.presentation.general.widgets.BottomNavigationBar navigationBar
        , android.widget.FrameLayout contentFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationBar = navigationBar;
        this.contentFrame = contentFrame;
    }
    /**
     * Implemented by the subclass, which records the value, raises a dirty bit and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable SupportActivityViewModel ViewModel);

}
