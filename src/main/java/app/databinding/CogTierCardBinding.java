/*
 * Exposes the views of the cog tier card layout as public final fields and holds the CardCogTier
 * that a concrete subclass binds into them. Callers get an instance through inflate, which
 * inflates the cog_tier_card layout and casts the result. Data is then handed over through
 * setCogTier.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.domain.data.thankyou.CardCogTier;
import com.galdatia.android.presentation.general.view.ImageView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryCapsXxSmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryXSmallTextView;
import com.google.android.material.card.MaterialCardView;

/**
 * DataBinding base class.
 */
public abstract class CogTierCardBinding extends ViewDataBinding {

    // views
    public final ImageView tierIcon;
    public final View overlay;
    public final LabelPrimaryCapsXxSmallTextView tierLabel;
    public final ImageView badgeIcon;
    public final ConstraintLayout cardLayout;
    public final AppCompatImageView checkIcon;
    public final LabelPrimaryLargeTextView titleText;
    public final MaterialCardView card;
    public final ImageView logoImage;
    public final LabelPrimaryXSmallTextView subtitleText;
    // variables
    protected CardCogTier cogTier;

    /**
     * Receives views already located by the subclass and stores each one in its field.
     * localFieldCount is passed up unchanged and tells the base class how many observable fields
     * the subclass tracks.
     */
    protected CogTierCardBinding(Object bindingComponent, View root, int localFieldCount,
                           ImageView tierIcon, View overlay, LabelPrimaryCapsXxSmallTextView tierLabel, ImageView badgeIcon,
                           ConstraintLayout cardLayout, AppCompatImageView checkIcon, LabelPrimaryLargeTextView titleText,
                           MaterialCardView card, ImageView logoImage, LabelPrimaryXSmallTextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tierIcon = tierIcon;
        this.overlay = overlay;
        this.tierLabel = tierLabel;
        this.badgeIcon = badgeIcon;
        this.cardLayout = cardLayout;
        this.checkIcon = checkIcon;
        this.titleText = titleText;
        this.card = card;
        this.logoImage = logoImage;
        this.subtitleText = subtitleText;
    }

    public static CogTierCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers that have no component of their own can
        // skip that argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CogTierCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if the layout resolved from cog_tier_card produces a binding that
        // extends this class; otherwise it fails with ClassCastException.
        return (CogTierCardBinding)ViewDataBinding.inflateInternal(inflater, GeneratedResources.LayoutIds.cog_tier_card, root, attachToRoot, bindingComponent);
    }

    /**
     * Subclasses decide how storing a tier schedules the views for update.
     */
    public abstract void setCogTier(CardCogTier CogTier);
}
