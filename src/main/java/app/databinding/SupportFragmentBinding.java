/*
 * Defines the view holder for a support screen. It holds title, subtitle and footer texts, submit
 * and cancel buttons, a container, and three nested LabelValueBinding2 bindings for the contact,
 * email and phone rows, plus a bindable view model whose setter a subclass supplies. The three
 * rows are bindings themselves, so their inner views are reached through each nested binding
 * rather than directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.features.profile.support.fragment.SupportFragmentViewModel;

public abstract class SupportFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView titleText;
    @NonNull
    public final LabelValueBinding2 contactItem;
    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton cancelButton;
    @NonNull
    public final com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumLightTextView footerText;
    @NonNull
    public final com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumLightTextView subtitleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final LabelValueBinding2 phoneItem;
    @NonNull
    public final LabelValueBinding2 emailItem;
    /**
     * Stays null until a subclass implements setViewModel and it is called; there is no getter
     * here.
     */
    @Bindable
    protected SupportFragmentViewModel mViewModel;
    /**
     * Parameters arrive in a different order from the fields. Two buttons, two medium text views
     * and three nested bindings share a type each, so a subclass must pass every one in this exact
     * position, because a swap would still compile.
     */
    protected SupportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton cancelButton
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView titleText
        , LabelValueBinding2 contactItem
        , com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumLightTextView subtitleText
        , LabelValueBinding2 emailItem
        , com.google.android.material.button.MaterialButton submitButton
        , LabelValueBinding2 phoneItem
        , com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumLightTextView footerText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contactItem = contactItem;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.phoneItem = phoneItem;
        this.emailItem = emailItem;
    }
    public abstract void setViewModel(@Nullable SupportFragmentViewModel viewModel);

}
