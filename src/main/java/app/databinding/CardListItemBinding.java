/*
 * Abstract binding for a card list item that holds references to fifteen views plus a view-model
 * object. All of them are handed in by a concrete subclass and stay fixed for the life of the
 * binding. The one bindable variable, model, is set through the abstract setModel, so how the
 * views react to it is decided in the subclass. The static inflate methods are the entry point:
 * they inflate the card list item layout through data binding and cast the resulting binding to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.general.widgets.text.BodySecondaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.BodySecondaryXSmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumLightTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryMediumLightTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.home.module.HomeModule;

public abstract class CardListItemBinding extends ViewDataBinding {

        public final com.google.android.material.imageview.ShapeableImageView avatar;
        public final com.google.android.material.button.MaterialButton button;
        public final androidx.cardview.widget.CardView card;
        public final com.galdatia.android.presentation.general.widgets.text.BodySecondaryMediumTextView bodyText;
        public final androidx.constraintlayout.widget.ConstraintLayout container;
        public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
        public final com.galdatia.android.presentation.general.widgets.text.BodySecondaryXSmallTextView footerText;
        public final com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView largeText;
        public final com.google.android.material.imageview.ShapeableImageView logo;
        public final com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumLightTextView primaryText;
        public final com.galdatia.android.presentation.general.widgets.text.LabelSecondaryMediumLightTextView secondaryText;
        public final com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView titleText;
        public final com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView subtitleText;
        public final androidx.appcompat.widget.AppCompatImageView icon;
        public final androidx.appcompat.widget.AppCompatImageView chevron;
        // variables
    protected HomeModule.PlaceOfWorshipModule model;

    /**
     * Unlike model, this is fixed in the constructor and exposed publicly. With no setter it
     * cannot be swapped after inflation.
     */
    public final PlaceOfWorshipViewModel viewModel;

        /**
         * The parameter order differs from the field declaration order, and a subclass must follow
         * this parameter order. Several pairs share a type (two ShapeableImageView, two
         * AppCompatImageView, two ConstraintLayout, two LabelPrimaryMediumTextView), so a swapped
         * pair would still compile but bind the wrong view.
         */
        protected CardListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LabelSecondaryMediumLightTextView secondaryText
            , LabelPrimaryMediumLightTextView primaryText
            , CardView card, ConstraintLayout container
            , LabelPrimaryMediumTextView titleText
            , AppCompatImageView icon
                , ConstraintLayout contentLayout
                , ShapeableImageView avatar
                , MaterialButton button
                , LabelPrimaryMediumTextView subtitleText
                , LabelPrimaryLargeTextView largeText
                , ShapeableImageView logo
                , BodySecondaryMediumTextView bodyText
    , AppCompatImageView chevron
                , BodySecondaryXSmallTextView footerText
            , PlaceOfWorshipViewModel viewModel
        ) {
            super(_bindingComponent, _root, _localFieldCount);
            this.secondaryText = secondaryText;
            this.primaryText = primaryText;
            this.card = card;
            this.container = container;
            this.titleText = titleText;
            this.icon = icon;
            this.contentLayout = contentLayout;
            this.avatar = avatar;
            this.button = button;
            this.subtitleText = subtitleText;
            this.largeText = largeText;
            this.logo = logo;
            this.bodyText = bodyText;
            this.chevron = chevron;
            this.footerText = footerText;
            this.viewModel = viewModel;
            }

        public abstract void setModel(HomeModule.PlaceOfWorshipModule model);

    public static CardListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component registered in
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CardListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast requires the layout to produce a subclass of this type. attachToRoot decides
        // whether the inflated view is added to root, as with LayoutInflater.
        return (CardListItemBinding) ViewDataBinding.inflateInternal(inflater, resources.LayoutIds.cardListItem,
                root, attachToRoot, component);
    }
}
