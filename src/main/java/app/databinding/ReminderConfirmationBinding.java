/*
 * Holds final references to a frame container, a popup view and the root constraint layout, with
 * no variables or inflate methods.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ReminderConfirmationBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout popupContainer;
    @NonNull
    public final com.galdatia.android.presentation.features.home.home.ReminderConfirmationPopupView reminderPopup;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Stores the three views in the order a subclass passes them; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected ReminderConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout popupContainer
        , com.galdatia.android.presentation.features.home.home.ReminderConfirmationPopupView reminderPopup
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.popupContainer = popupContainer;
        this.reminderPopup = reminderPopup;
        this.rootLayout = rootLayout;
    }
}
