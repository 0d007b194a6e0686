/*
 * Declares the typed view fields of the DRP token list screen and a DRPTokenListViewModel variable
 * that a concrete subclass binds. Besides plain views it exposes two nested bindings,
 * backButtonInclude and fabBinding, which carry their own variables. The class has no binding
 * logic of its own: a subclass resolves the views, passes them to the constructor and implements
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.features.home.home.drp.tokens.DRPTokenLegendView;
import com.galdatia.android.presentation.features.home.home.drp.tokens.DRPTokenListViewModel;
import com.galdatia.android.presentation.general.widgets.text.BodySecondarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.HeadingPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryMediumTextView;

/**
 * DataBinding base class.
 */
public abstract class DrpTokenListBinding3 extends ViewDataBinding {

    // views
    public final ProgressBar progressBar;
    public final ConstraintLayout tokenLayout;
    public final AppCompatImageView infoIcon;
    /**
     * Typed as AvatarBinding, this is a nested binding for an included layout rather than a view.
     */
    public final AvatarBinding backButtonInclude;
    public final DRPTokenLegendView legendView;
    public final FabBindingBase fabBinding;
    public final BodySecondarySmallTextView bodyText;
    public final LabelSecondaryMediumTextView secondaryLabel;
    public final HeadingPrimaryMediumTextView headingText;
    public final View divider;
    public final BodySecondarySmallTextView bodyTextSecondary;
    public final LabelPrimaryMediumTextView labelText;
    public final ScrollView scrollView;
    public final AppCompatImageView iconImage;
    public final ConstraintLayout contentLayout;
    public final View footerDivider;
    // variables
    protected DRPTokenListViewModel viewModel;

    /**
     * Stores the views in the order given, so the subclass must pass the arguments in exactly this
     * order. bodyText and bodyTextSecondary share a type, as do infoIcon and iconImage,
     * tokenLayout and contentLayout, and divider and footerDivider. Swapping either member of a
     * pair still compiles but binds the wrong view.
     */
    protected DrpTokenListBinding3(Object bindingComponent, View root, int localFieldCount,
                           ProgressBar progressBar, ConstraintLayout tokenLayout,
                           AppCompatImageView infoIcon, AvatarBinding backButtonInclude,
                           DRPTokenLegendView legendView, FabBindingBase fabBinding, BodySecondarySmallTextView bodyText,
                           LabelSecondaryMediumTextView secondaryLabel, HeadingPrimaryMediumTextView headingText,
                           View divider, BodySecondarySmallTextView bodyTextSecondary, LabelPrimaryMediumTextView labelText,
                           ScrollView scrollView, AppCompatImageView iconImage,
                           ConstraintLayout contentLayout, View footerDivider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.tokenLayout = tokenLayout;
        this.infoIcon = infoIcon;
        this.backButtonInclude = backButtonInclude;
        this.legendView = legendView;
        this.fabBinding = fabBinding;
        this.bodyText = bodyText;
        this.secondaryLabel = secondaryLabel;
        this.headingText = headingText;
        this.divider = divider;
        this.bodyTextSecondary = bodyTextSecondary;
        this.labelText = labelText;
        this.scrollView = scrollView;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.footerDivider = footerDivider;
    }

    /**
     * The protected viewModel field above is the only storage this class offers for the value
     * passed here.
     */
    public abstract void setViewModel(DRPTokenListViewModel ViewModel);
}
