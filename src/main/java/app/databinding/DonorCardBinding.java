/*
 * Declares an abstract binding for the donor_card layout. It exposes the card's seven views as
 * final fields and one bindable item of type EnableLocationModule, written through setItem. Its
 * static inflate methods create the concrete binding through ViewDataBinding.inflateInternal and
 * return it cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.general.widgets.text.BodySecondaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;
import com.google.android.material.button.MaterialButton;
import app.home.module.HomeModule.EnableLocationModule;
import resources.LayoutIds;

public abstract class DonorCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LabelPrimaryMediumTextView titleView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final BodySecondaryMediumTextView subtitleView;

    @NonNull
    public final LabelPrimaryLargeTextView amountView;

    @NonNull
    public final CardView cardView;

    /**
     * This is the only bindable variable. It is written through the abstract setItem, so the
     * subclass decides when the views refresh after a change.
     */
    @Bindable
    protected EnableLocationModule item;

    protected DonorCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ConstraintLayout rootLayout, MaterialButton actionButton, LabelPrimaryMediumTextView titleView,
                               AppCompatImageView iconView, BodySecondaryMediumTextView subtitleView,
                               LabelPrimaryLargeTextView amountView, CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
        this.cardView = cardView;
    }

    public abstract void setItem(@Nullable EnableLocationModule item);

    /**
     * Passes DataBindingUtil's default binding component to the four-argument overload, so any
     * binding adapters registered as the default apply to this layout.
     */
    @NonNull
    public static DonorCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DonorCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                           @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root; otherwise root only
        // supplies layout parameters. The cast assumes the layout behind LayoutIds.donor_card
        // generates a subclass of this type; if it does not, the cast throws ClassCastException.
        return (DonorCardBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.donor_card, root, attachToRoot, bindingComponent);
    }
}
