/*
 * Declares the binding for a survey list entry. It holds thirteen view references: three action
 * buttons, title, subtitle and value text, header and footer layouts, and five image buttons. It
 * also holds six variables: a survey, its position, an action handler and three click listeners.
 * Views are fixed at construction, and a subclass implements each variable's setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import actions.ActionHandler;

import com.galdatia.android.domain.data.survey.Survey;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryXSmallTextView;
import com.google.android.material.button.MaterialButton;

public abstract class SurveyItemBinding extends ViewDataBinding {
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final LabelSecondaryXSmallTextView subtitleText;
    public final LabelPrimaryMediumTextView titleText;
    public final ConstraintLayout headerLayout;
    public final LabelPrimaryMediumTextView valueText;
    /**
     * The image buttons are public final fields, so callers can reach each one directly.
     */
    public final ImageButton upButton;
    public final ImageButton downButton;
    public final ImageButton editButton;
    public final ImageButton deleteButton;
    public final ImageButton moreButton;
    public final ConstraintLayout footerLayout;

    protected Survey survey;

    protected ActionHandler actionHandler;

    protected View.OnClickListener firstClickListener;

    protected View.OnClickListener secondClickListener;

    protected View.OnClickListener thirdClickListener;

    /**
     * A boxed Integer, so an entry with no position set holds null rather than 0.
     */
    protected Integer position;

    protected SurveyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                MaterialButton firstButton, MaterialButton secondButton,
                                MaterialButton thirdButton, LabelSecondaryXSmallTextView subtitleText,
                                LabelPrimaryMediumTextView titleText, ConstraintLayout headerLayout,
                                LabelPrimaryMediumTextView valueText, ImageButton upButton,
                                ImageButton downButton, ImageButton editButton, ImageButton deleteButton,
                                ImageButton moreButton, ConstraintLayout footerLayout) {
        // Every view arrives already mapped, so each final field is assigned exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.valueText = valueText;
        this.upButton = upButton;
        this.downButton = downButton;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
        this.moreButton = moreButton;
        this.footerLayout = footerLayout;
    }

    public abstract void setSurvey(Survey survey);

    public abstract void setPosition(Integer position);


    public abstract void setActionHandler(ActionHandler actionHandler);


    public abstract void setFirstClickListener(View.OnClickListener firstClickListener);


    public abstract void setSecondClickListener(View.OnClickListener secondClickListener);


    public abstract void setThirdClickListener(View.OnClickListener thirdClickListener);
}
