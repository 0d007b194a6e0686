/*
 * Declares the twelve views and six bindable values shared by bindings of the card item layout,
 * plus static helpers that inflate that layout. The constructor captures each view once. The
 * protected fields hold the values, and the getters read those fields directly. Concrete
 * subclasses implement the abstract setters. Until a subclass sets a value, its getter returns
 * null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.domain.data.payment.CardBrand;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;

public abstract class CardItemBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final LabelPrimaryMediumTextView titleText;
    public final TextView label;
    public final ConstraintLayout rowLayout;
    public final AppCompatImageView badgeImage;
    public final TextView amountText;
    public final ConstraintLayout actionContainer;
    public final AppCompatImageView iconImage;
    public final ConstraintLayout detailsLayout;
    public final TextView messageText;
    public final View divider;
    public final AppCompatImageView brandImage;

    /**
     * The state fields are boxed Booleans, so null is a separate state from false, and isSelected
     * or isChecked can return null.
     */
    protected Boolean selected;

    protected Boolean checked;

    protected String primaryText;

    protected android.view.View.OnClickListener clickListener;

    protected CardBrand cardBrand;

    protected String secondaryText;

    /**
     * Each view arrives already located in the inflated hierarchy. localFieldCount tells the base
     * class how many observable local fields the subclass watches.
     */
    protected CardItemBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout container
            , LabelPrimaryMediumTextView titleText
            , TextView label
            , ConstraintLayout rowLayout
            , AppCompatImageView badgeImage
            , TextView amountText
            , ConstraintLayout actionContainer
            , AppCompatImageView iconImage
            , ConstraintLayout detailsLayout
            , TextView messageText
            , View divider
            , AppCompatImageView brandImage) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.label = label;
        this.rowLayout = rowLayout;
        this.badgeImage = badgeImage;
        this.amountText = amountText;
        this.actionContainer = actionContainer;
        this.iconImage = iconImage;
        this.detailsLayout = detailsLayout;
        this.messageText = messageText;
        this.divider = divider;
        this.brandImage = brandImage;
    }

    /**
     * Delegates to the four-argument overload, using the default binding component registered
     * through DataBindingUtil.
     */
    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates by the cardItem layout id, and attachToRoot behaves as it does for LayoutInflater.
     * The cast assumes the binding created for that layout is a subclass of this type.
     */
    @Deprecated
    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CardItemBinding) ViewDataBinding.inflateInternal(inflater, GeneratedResources.LayoutIds.cardItem, root, attachToRoot, component);
    }

    public Boolean isSelected() {
        return selected;
    }

    public Boolean isChecked() {
        return checked;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    public CardBrand getCardBrand() {
        return cardBrand;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    /**
     * Each concrete binding decides which views a new value affects and when they are refreshed.
     */
    public abstract void setSelected(Boolean selected);

    public abstract void setChecked(Boolean checked);

    public abstract void setPrimaryText(String primaryText);

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    public abstract void setCardBrand(CardBrand cardBrand);

    public abstract void setSecondaryText(String secondaryText);
}
