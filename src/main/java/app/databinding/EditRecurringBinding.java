/*
 * Abstract binding for a layout holding one FrameLayout; it exposes that frame and keeps an
 * edit-recurring view model that subclasses store through setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.features.profile.recurring.edit.EditRecurringActivityViewModel;

public abstract class EditRecurringBinding extends ViewDataBinding {
    public final FrameLayout frame;
    /**
     * Written by setModel in the subclass.
     */
    protected EditRecurringActivityViewModel model;

    public abstract void setModel(EditRecurringActivityViewModel editRecurringActivityViewModel);

    protected EditRecurringBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
    }
}
