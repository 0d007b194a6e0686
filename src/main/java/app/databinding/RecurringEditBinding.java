/*
 * Abstract binding for the recurring edit layout. The constructor takes nineteen views, including
 * three nested RecurringItemBinding rows, and stores each in a public final field, while six
 * abstract setters accept five click listeners and an EditRecurringFragmentViewModel. The
 * listeners and view model sit in protected fields for the implementing subclass to use.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.features.profile.recurring.edit.fragment.EditRecurringFragmentViewModel;
import com.galdatia.android.presentation.general.widgets.button.FilledButton;
import com.galdatia.android.presentation.general.widgets.text.HeadingPrimarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumLightTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondarySmallTextView;

public abstract class RecurringEditBinding  extends ViewDataBinding {

    /**
     * Protected fields start null and are visible to subclasses and to other classes in
     * app.databinding.
     */
    protected View.OnClickListener onEditClick;
    protected View.OnClickListener onDeleteClick;
    protected View.OnClickListener onSaveClick;
    protected View.OnClickListener onCancelClick;
    protected View.OnClickListener onAddClick;
    
    protected EditRecurringFragmentViewModel viewModel;

    public final com.google.android.material.button.MaterialButton confirmButton;
    public final LabelSecondarySmallTextView subtitleText;
    public final View divider;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final LabelPrimaryLargeTextView titleText;
    public final View secondaryDivider;
    public final LabelPrimaryMediumLightTextView frequencyText;
    public final View footerDivider;
    public final android.widget.LinearLayout optionsContainer;
    public final AppCompatImageView iconView;
    public final HeadingPrimarySmallTextView headingText;
    public final LabelPrimaryMediumTextView valueText;
    /**
     * These three are binding objects rather than views, so a row's own views are reached through
     * its binding.
     */
    public final RecurringItemBinding firstOptionRow;
    public final RecurringItemBinding secondOptionRow;
    public final AppCompatImageView checkIcon;
    public final RecurringItemBinding thirdOptionRow;
    public final LabelSecondarySmallTextView footerText;
    public final FilledButton continueButton;
    public final AppCompatImageView arrowIcon;

    /**
     * The three ViewDataBinding arguments come first, then the nineteen views in field order;
     * three RecurringItemBindings, three AppCompatImageViews and three plain Views share types, so
     * ordering mistakes compile silently.
     */
    protected RecurringEditBinding(
            final Object _bindingComponent,
            final View _root,
            final int _localFieldCount,
            final com.google.android.material.button.MaterialButton confirmButton,
            final LabelSecondarySmallTextView subtitleText,
            final View divider,
            final androidx.constraintlayout.widget.ConstraintLayout container,
            final LabelPrimaryLargeTextView titleText,
            final View secondaryDivider,
            final LabelPrimaryMediumLightTextView frequencyText,
            final View footerDivider,
            final android.widget.LinearLayout optionsContainer,
            final AppCompatImageView iconView,
            final HeadingPrimarySmallTextView headingText,
            final LabelPrimaryMediumTextView valueText,
            final RecurringItemBinding firstOptionRow,
            final RecurringItemBinding secondOptionRow,
            final AppCompatImageView checkIcon,
            final RecurringItemBinding thirdOptionRow,
            final LabelSecondarySmallTextView footerText,
            final FilledButton continueButton,
            final AppCompatImageView arrowIcon) {
        // _localFieldCount goes to ViewDataBinding unchanged; the assignments below only store
        // references.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.container = container;
        this.titleText = titleText;
        this.secondaryDivider = secondaryDivider;
        this.frequencyText = frequencyText;
        this.footerDivider = footerDivider;
        this.optionsContainer = optionsContainer;
        this.iconView = iconView;
        this.headingText = headingText;
        this.valueText = valueText;
        this.firstOptionRow = firstOptionRow;
        this.secondOptionRow = secondOptionRow;
        this.checkIcon = checkIcon;
        this.thirdOptionRow = thirdOptionRow;
        this.footerText = footerText;
        this.continueButton = continueButton;
        this.arrowIcon = arrowIcon;
    }
    
    /**
     * Each action has its own setter, so wiring one listener does not require the others.
     */
    public abstract void setOnEditClick(@Nullable View.OnClickListener onEditClick);
    public abstract void setOnDeleteClick(@Nullable View.OnClickListener onDeleteClick);
    public abstract void setOnSaveClick(@Nullable View.OnClickListener onSaveClick);
    public abstract void setOnCancelClick(@Nullable View.OnClickListener onCancelClick);
    public abstract void setOnAddClick(@Nullable View.OnClickListener onAddClick);
    
    /**
     * Nullable, so a caller may clear the view model by passing null.
     */
    public abstract void setViewModel(@Nullable EditRecurringFragmentViewModel viewModel);
}
