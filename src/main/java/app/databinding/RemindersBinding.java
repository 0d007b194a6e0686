/*
 * Declares an abstract binding for a screen with a bottom navigation bar and a frame container. It
 * also holds one bindable RemindersActivityViewModel, whose setter a subclass implements to store
 * the model and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.features.profile.reminders.RemindersActivityViewModel;
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar;

public abstract class RemindersBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationBar bottomNavigation;

    @NonNull
    public final FrameLayout container;

    /**
     * The concrete subclass reads this field directly each time a tab click arrives; it stays null
     * until setViewModel is called.
     */
    @Bindable
    protected RemindersActivityViewModel viewModel;

    protected RemindersBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                @NonNull BottomNavigationBar bottomNavigation, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.container = container;
    }

    public abstract void setViewModel(@Nullable RemindersActivityViewModel viewModel);
}
