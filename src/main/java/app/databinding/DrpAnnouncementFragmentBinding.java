/*
 * Declares the views and the view model slot for an announcement screen binding. The constructor
 * stores each view it is given in a public final field, and setting the view model is left to a
 * subclass. The included header is held as its own binding object rather than as a plain view.
 */
package app.databinding;

import android.view.View;

import com.galdatia.android.presentation.features.home.home.drp.announcement.DRPAnnouncementFragmentViewModel;

@SuppressWarnings("unused")
public abstract class DrpAnnouncementFragmentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * A nested binding for an included layout, so the header's views are reached through this
     * object.
     */
    public final app.databinding.FabBindingBase includedHeader;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final com.galdatia.android.presentation.general.widgets.text.BodySecondarySmallTextView bodyText;
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public final com.galdatia.android.presentation.general.widgets.text.LabelPrimaryXSmallTextView labelText;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.ScrollView scrollView;
    public final com.galdatia.android.presentation.general.widgets.text.BodySecondarySmallTextView secondaryBodyText;
    public final com.galdatia.android.presentation.general.widgets.text.HeadingPrimaryMediumTextView headingText;
    /**
     * Nothing in this class assigns it, so it starts null until a subclass stores a view model.
     */
    protected DRPAnnouncementFragmentViewModel viewModel;

    /**
     * _localFieldCount goes straight to the superclass; the views are stored exactly in the order
     * given.
     */
    protected DrpAnnouncementFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.databinding.FabBindingBase includedHeader
        , com.google.android.material.button.MaterialButton actionButton
        , com.galdatia.android.presentation.general.widgets.text.BodySecondarySmallTextView bodyText
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , com.galdatia.android.presentation.general.widgets.text.LabelPrimaryXSmallTextView labelText
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.ScrollView scrollView
        , com.galdatia.android.presentation.general.widgets.text.BodySecondarySmallTextView secondaryBodyText
        , com.galdatia.android.presentation.general.widgets.text.HeadingPrimaryMediumTextView headingText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedHeader = includedHeader;
        this.actionButton = actionButton;
        this.bodyText = bodyText;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.secondaryBodyText = secondaryBodyText;
        this.headingText = headingText;
    }
    /**
     * Abstract, so each concrete binding decides how a new view model reaches the views.
     */
    public abstract void setViewModel(DRPAnnouncementFragmentViewModel ViewModel);

}
