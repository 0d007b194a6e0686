/*
 * Defines the typed view holder for the donation_detail layout. It exposes eleven views and eight
 * bindable values: a title, a name and an image URL, a donee type, a nullable selected flag and
 * three click listeners. Getters read the protected backing fields directly, while every setter is
 * abstract, so a subclass decides how a change reaches the views. Both inflate methods inflate
 * without a parent, so the caller must place the returned root into a view hierarchy.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import com.galdatia.android.domain.data.type.DoneeType;

public abstract class DonationDetailBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView favoriteIcon;
    @NonNull
    public final com.galdatia.android.presentation.general.widgets.text.BodySecondarySmallTextView descriptionText;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView logo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.galdatia.android.presentation.general.widgets.image.CircularImageView profileImage;
    @NonNull
    public final com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView titleText;
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final com.google.android.material.button.MaterialButton donateButton;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView avatar;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView cover;
    @NonNull
    public final com.google.android.material.button.MaterialButton shareButton;
    /**
     * Each bindable backing field stays null until its abstract setter runs on a concrete
     * subclass, and the getters below return it unchanged.
     */
    @Bindable
    protected String mTitle;
    @Bindable
    protected View.OnClickListener mSecondaryClickListener;
    @Bindable
    protected View.OnClickListener mPrimaryClickListener;
    @Bindable
    protected DoneeType mDoneeType;
    @Bindable
    protected View.OnClickListener mTertiaryClickListener;
    /**
     * Boxed, so an unset value (null) can be told apart from false; callers of isSelected must
     * handle null before unboxing.
     */
    @Bindable
    protected Boolean mSelected;
    @Bindable
    protected String mName;
    @Bindable
    protected String mImageUrl;
    /**
     * The views arrive in a fixed positional order that differs from the field order. Several
     * parameters share a type (three ShapeableImageViews, two MaterialButtons), so a subclass that
     * swaps two of them would still compile while filling the wrong fields.
     */
    protected DonationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView avatar
        , com.google.android.material.imageview.ShapeableImageView cover
        , com.google.android.material.imageview.ShapeableImageView logo
        , androidx.cardview.widget.CardView card
        , com.galdatia.android.presentation.general.widgets.image.CircularImageView profileImage
        , com.google.android.material.button.MaterialButton donateButton
        , com.galdatia.android.presentation.general.widgets.text.BodySecondarySmallTextView descriptionText
        , com.google.android.material.button.MaterialButton shareButton
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.appcompat.widget.AppCompatImageView favoriteIcon
        , com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.cover = cover;
        this.logo = logo;
        this.card = card;
        this.profileImage = profileImage;
        this.donateButton = donateButton;
        this.descriptionText = descriptionText;
        this.shareButton = shareButton;
        this.container = container;
        this.favoriteIcon = favoriteIcon;
        this.titleText = titleText;
    }
    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public View.OnClickListener getSecondaryClickListener() {
        return mSecondaryClickListener;
    }

    @Nullable
    public View.OnClickListener getPrimaryClickListener() {
        return mPrimaryClickListener;
    }

    @Nullable
    public DoneeType getDoneeType() {
        return mDoneeType;
    }

    @Nullable
    public View.OnClickListener getTertiaryClickListener() {
        return mTertiaryClickListener;
    }

    /**
     * Returns the raw Boolean, which is null rather than false when no value was supplied.
     */
    @Nullable
    public Boolean isSelected() {
        return mSelected;
    }

    @Nullable
    public String getName() {
        return mName;
    }

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    /**
     * The three listeners are separate slots; the implementing subclass decides which view each
     * one serves.
     */
    public abstract void setSecondaryClickListener(@Nullable View.OnClickListener SecondaryClickListener);

    public abstract void setPrimaryClickListener(@Nullable View.OnClickListener PrimaryClickListener);

    public abstract void setDoneeType(@Nullable DoneeType DoneeType);

    public abstract void setTertiaryClickListener(@Nullable View.OnClickListener TertiaryClickListener);

    public abstract void setSelected(@Nullable Boolean Selected);

    public abstract void setName(@Nullable String Name);

    public abstract void setImageUrl(@Nullable String ImageUrl);

    /**
     * Shorthand that supplies the default DataBindingComponent from DataBindingUtil.
     */
    @NonNull
    public static DonationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attachToRoot false to inflateInternal, so the root comes back
     * detached and without layout params from any parent.
     */
    @NonNull
    @Deprecated
    public static DonationDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.donation_detail, null, false, component);
    }
}
