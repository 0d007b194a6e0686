/*
 * Holds the reminders screen's views as final fields, each filled once by the constructor from
 * views a concrete subclass passes in, and leaves binding the view model to that subclass. The
 * constructor first hands the binding component, root and local field count to ViewDataBinding,
 * and only then stores the views. The protected viewModel field starts as null and is there for
 * the subclass that implements setViewModel to keep the model in.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.features.profile.reminders.fragment.RemindersFragmentViewModel;
import com.galdatia.android.presentation.general.widgets.HorizontalRule;
import com.galdatia.android.presentation.general.widgets.button.PlainPrimaryButton;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryMediumLightTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondarySmallTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Base of the reminders fragment binding: the views of fragment_reminders (each setting as a
 * button and a read-only text) and the view model variable.
 */
public abstract class RemindersBindingBase extends ViewDataBinding {
    public final MaterialButton backButton;
    public final View leftLine;
    public final MaterialCardView message;
    public final LabelPrimaryMediumTextView destinationToggleButton;
    /**
     * A container layout, not a text view.
     */
    public final ConstraintLayout messageLabel;
    public final LabelPrimaryLargeTextView noteText;
    public final LabelPrimarySmallTextView destinationAddress;
    public final PlainPrimaryButton dayButton;
    public final LabelSecondaryMediumLightTextView dayText;
    public final ConstraintLayout destinationLabel;
    public final HorizontalRule divider2;
    public final HorizontalRule offReminders;
    public final LabelSecondarySmallTextView reminderStatusText;
    public final LabelSecondaryMediumLightTextView frequencyText;
    /**
     * Typed as a small text label, unlike divider2 and offReminders, which are HorizontalRule
     * widgets.
     */
    public final LabelPrimarySmallTextView divider;
    public final PlainPrimaryButton frequencyButton;
    public final ProgressBar progressBar;
    public final SwitchCompat reminderSwitch;
    public final PlainPrimaryButton timeButton;
    public final LabelSecondaryMediumLightTextView timeText;
    public final LabelPrimarySmallTextView selectDestination;
    /**
     * A ConstraintLayout Guideline: a reference line that other views are constrained to, neither
     * drawn nor tappable.
     */
    public final Guideline typeToggle;

    protected RemindersFragmentViewModel viewModel;

    /**
     * Views must be passed in exactly this order. Several share a type: three PlainPrimaryButtons,
     * three LabelSecondaryMediumLightTextViews, three LabelPrimarySmallTextViews, two
     * ConstraintLayouts and two HorizontalRules. Swapping two of them still compiles but stores
     * the wrong view in a field.
     */
    protected RemindersBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            MaterialButton backButton, View leftLine, MaterialCardView message,
            LabelPrimaryMediumTextView destinationToggleButton, ConstraintLayout messageLabel,
            LabelPrimaryLargeTextView noteText, LabelPrimarySmallTextView destinationAddress,
            PlainPrimaryButton dayButton, LabelSecondaryMediumLightTextView dayText,
            ConstraintLayout destinationLabel, HorizontalRule divider2, HorizontalRule offReminders,
            LabelSecondarySmallTextView reminderStatusText, LabelSecondaryMediumLightTextView frequencyText,
            LabelPrimarySmallTextView divider, PlainPrimaryButton frequencyButton, ProgressBar progressBar,
            SwitchCompat reminderSwitch, PlainPrimaryButton timeButton, LabelSecondaryMediumLightTextView timeText,
            LabelPrimarySmallTextView selectDestination, Guideline typeToggle) {
        // Java requires this call first; localFieldCount is the number of observable local fields
        // the subclass will track.
        super(bindingComponent, root, localFieldCount);
        // The fields are final, so a binding never switches to other views after construction.
        this.backButton = backButton;
        this.leftLine = leftLine;
        this.message = message;
        this.destinationToggleButton = destinationToggleButton;
        this.messageLabel = messageLabel;
        this.noteText = noteText;
        this.destinationAddress = destinationAddress;
        this.dayButton = dayButton;
        this.dayText = dayText;
        this.destinationLabel = destinationLabel;
        this.divider2 = divider2;
        this.offReminders = offReminders;
        this.reminderStatusText = reminderStatusText;
        this.frequencyText = frequencyText;
        this.divider = divider;
        this.frequencyButton = frequencyButton;
        this.progressBar = progressBar;
        this.reminderSwitch = reminderSwitch;
        this.timeButton = timeButton;
        this.timeText = timeText;
        this.selectDestination = selectDestination;
        this.typeToggle = typeToggle;
    }

    /**
     * Accepts null; the implementing subclass decides how the model is stored and whether the
     * views are rebound.
     */
    public abstract void setViewModel(@Nullable RemindersFragmentViewModel viewModel);
}
