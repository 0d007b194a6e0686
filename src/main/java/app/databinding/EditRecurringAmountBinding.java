/*
 * Declares the abstract binding for a layout with an amount display, an amount grid, a continue
 * button and header, hint and note texts. It also declares two variables, a click listener and a
 * view model, that the concrete subclass sets. The constructor only stores the views it receives,
 * in the order the subclass pulls them out of its bindings array. All variable handling is left to
 * the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdatia.android.presentation.features.profile.recurring.edit.fragment.EditRecurringChooseAmountFragmentViewModel;

public abstract class EditRecurringAmountBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.galdatia.android.presentation.general.widgets.text.LabelSecondaryXxxxLargeTextView titleText;
    @NonNull
    public final com.galdatia.android.presentation.general.widgets.text.LabelPrimaryXxxxxTextView amountText;
    @NonNull
    public final com.google.android.material.button.MaterialButton continueButton;
    @NonNull
    public final com.galdatia.android.presentation.general.widgets.NestedGridView amountGrid;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout amountContainer;
    @NonNull
    public final com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView headerText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final com.galdatia.android.presentation.general.widgets.text.LabelSecondarySmallTextView hintText;
    @NonNull
    public final android.widget.LinearLayout buttonRow;
    @NonNull
    public final com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumLightTextView noteText;
    @NonNull
    public final View divider;
    /**
     * Written by setClickListener in the subclass; protected so the subclass can read it when a
     * click arrives.
     */
    protected View.OnClickListener mClickListener;
    /**
     * Written by setViewModel in the subclass; nothing in this class reads it.
     */
    protected EditRecurringChooseAmountFragmentViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, passed on to
     * ViewDataBinding unchanged; every view argument is stored as given.
     */
    protected EditRecurringAmountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.galdatia.android.presentation.general.widgets.text.LabelSecondaryXxxxLargeTextView titleText
        , com.galdatia.android.presentation.general.widgets.text.LabelPrimaryXxxxxTextView amountText
        , com.google.android.material.button.MaterialButton continueButton
        , com.galdatia.android.presentation.general.widgets.NestedGridView amountGrid
        , androidx.constraintlayout.widget.ConstraintLayout amountContainer
        , com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView headerText
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , com.galdatia.android.presentation.general.widgets.text.LabelSecondarySmallTextView hintText
        , android.widget.LinearLayout buttonRow
        , com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumLightTextView noteText
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.amountText = amountText;
        this.continueButton = continueButton;
        this.amountGrid = amountGrid;
        this.amountContainer = amountContainer;
        this.headerText = headerText;
        this.footerLayout = footerLayout;
        this.hintText = hintText;
        this.buttonRow = buttonRow;
        this.noteText = noteText;
        this.divider = divider;
    }
    /**
     * Implemented by the subclass, which decides how a new value is recorded and whether it
     * triggers a rebind.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
    public abstract void setViewModel(@Nullable EditRecurringChooseAmountFragmentViewModel ViewModel);

}
