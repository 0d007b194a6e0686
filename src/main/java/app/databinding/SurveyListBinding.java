/*
 * Declares the binding for a survey list screen. It has submit and cancel buttons, a heading, body
 * text, a progress bar, a scroll view and three option rows that are themselves TextRowBinding
 * instances. It also has seven variables: loading, empty, visible, selected, a presenter and two
 * click listeners. Callers get it with inflate, which inflates SURVEY_LIST without attaching it to
 * a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.reminders.dialog.ReminderFrequencyListener;

import com.galdatia.android.presentation.general.widgets.text.BodySecondarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.HeadingPrimarySmallTextView;
import com.google.android.material.button.MaterialButton;

public abstract class SurveyListBinding extends ViewDataBinding {
    public final MaterialButton submitButton;
    public final ConstraintLayout contentLayout;
    /**
     * Typed as TextRowBinding rather than as a view, so each option row is reached through its own
     * binding object.
     */
    public final TextRowBinding firstOption;
    public final TextRowBinding secondOption;
    public final TextRowBinding thirdOption;
    public final ProgressBar progressBar;
    public final ScrollView scrollView;
    public final BodySecondarySmallTextView bodyText;
    public final HeadingPrimarySmallTextView headingText;
    public final MaterialButton cancelButton;

    /**
     * Boxed Booleans, so loading, empty, visible and selected may each be null as well as true or
     * false.
     */
    protected Boolean loading;

    protected Boolean empty;

    protected View.OnClickListener firstClickListener;

    /**
     * Receives the screen's actions through the ReminderFrequencyListener type from the reminders
     * dialog package.
     */
    protected ReminderFrequencyListener presenter;

    protected View.OnClickListener secondClickListener;

    protected Boolean visible;

    protected Boolean selected;

    protected SurveyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                MaterialButton submitButton, ConstraintLayout contentLayout,
                                TextRowBinding firstOption, TextRowBinding secondOption,
                                TextRowBinding thirdOption, ProgressBar progressBar,
                                ScrollView scrollView, BodySecondarySmallTextView bodyText,
                                HeadingPrimarySmallTextView headingText, MaterialButton cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.bodyText = bodyText;
        this.headingText = headingText;
        this.cancelButton = cancelButton;
    }

    public abstract void setLoading(Boolean loading);

    public abstract void setEmpty(Boolean empty);

    public abstract void setFirstClickListener(View.OnClickListener firstClickListener);

    public abstract void setPresenter(ReminderFrequencyListener presenter);

    public abstract void setSecondClickListener(View.OnClickListener secondClickListener);

    public abstract void setVisible(Boolean visible);

    public abstract void setSelected(Boolean selected);
    /**
     * Shorthand for the overload below, using the process-wide default binding component.
     */
    public static SurveyListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SurveyListBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToParent false means the caller must place getRoot() in its own
        // hierarchy.
        return ViewDataBinding.<SurveyListBinding>inflateInternal(inflater, GeneratedResources.LayoutIds.SURVEY_LIST, null, false, component);
    }

}
