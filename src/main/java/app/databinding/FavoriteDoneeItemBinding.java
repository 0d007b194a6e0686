/*
 * Abstract binding for the favorite_donee_item layout: it exposes the name text, action button,
 * banner image and favorite button, and it holds the donee and two click listeners that a
 * generated subclass binds through the abstract setters. The static inflate methods inflate that
 * layout and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import com.galdatia.android.domain.data.FavoriteDonee;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimarySmallTextView;
import com.google.android.material.button.MaterialButton;

public abstract class FavoriteDoneeItemBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final AppCompatImageView bannerImage;
    public final ConstraintLayout favoriteButton;
    /**
     * Read by the subclass in executeBindings, where null is allowed and binds empty values.
     */
    protected FavoriteDonee donee;
    public final LabelPrimarySmallTextView nameText;
    /**
     * Read when a click arrives, not when the views are bound.
     */
    protected OnClickListener onPrimaryClickListener;
    protected OnClickListener onSecondaryClickListener;

    public abstract void setDonee(FavoriteDonee favoriteDonee);

    public abstract void setOnPrimaryClick(OnClickListener onClickListener);

    public abstract void setOnSecondaryClick(OnClickListener onClickListener);

    /**
     * Each view argument is stored in its matching field.
     */
    protected FavoriteDoneeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LabelPrimarySmallTextView nameText, MaterialButton actionButton, AppCompatImageView bannerImage, ConstraintLayout favoriteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.actionButton = actionButton;
        this.bannerImage = bannerImage;
        this.favoriteButton = favoriteButton;
    }

    public static FavoriteDoneeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FavoriteDoneeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast only succeeds when the binding created for favorite_donee_item extends this
        // class.
        return (FavoriteDoneeItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.favorite_donee_item, root, attachToRoot, component);
    }
}
