/*
 * Declares the view holder for the donation_item layout. It keeps final references to the row's
 * eight views and three bindable values: a DoneeListItem and two click listeners, which a concrete
 * subclass stores and pushes into the views through the abstract setters. Callers get an instance
 * from inflate, which passes the layout resource and component to ViewDataBinding.inflateInternal.
 * The views are fixed at construction; only the item and the listeners change afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondarySmallTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.R;
import app.donee.list.DoneeListItem;

public abstract class DonationItemBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView logoImage;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final LabelSecondarySmallTextView subtitleText;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LabelPrimaryMediumTextView titleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LabelSecondarySmallTextView detailText;

    @NonNull
    public final LabelSecondarySmallTextView footerText;

    /**
     * Last value passed to setItem. It may be null, in which case the concrete binding passes null
     * texts and false visibility flags to the views.
     */
    protected DoneeListItem item;

    /**
     * Read when a click happens rather than attached to a view, so replacing it needs no view
     * update and a null value turns the click into a no-op.
     */
    protected View.OnClickListener onItemClick;

    protected View.OnClickListener onActionClick;

    /**
     * The views arrive already resolved from the inflated hierarchy and are only stored here.
     * length is forwarded to ViewDataBinding as its count of observed fields.
     */
    protected DonationItemBinding(Object object, View view, int length,
                                  ShapeableImageView logoImage,
                                  AppCompatImageView iconImage,
                                  LabelSecondarySmallTextView subtitleText,
                                  MaterialButton actionButton,
                                  LabelPrimaryMediumTextView titleText,
                                  ConstraintLayout rootLayout,
                                  LabelSecondarySmallTextView detailText,
                                  LabelSecondarySmallTextView footerText) {
        super(object, view, length);
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    public abstract void setItem(@Nullable DoneeListItem item);

    public abstract void setOnItemClickListener(@Nullable View.OnClickListener item);

    public abstract void setOnActionClickListener(@Nullable View.OnClickListener item);

    /**
     * Uses DataBindingUtil's default component, which may be null when none was installed.
     */
    @NonNull
    public static DonationItemBinding inflate(@NonNull LayoutInflater parent,
                                              @Nullable ViewGroup root,
                                              boolean attach) {
        return inflate(parent, root, attach, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload taking the component as a plain Object. root supplies layout parameters,
     * and with attach true the inflated view is also added to it.
     */
    @NonNull
    @Deprecated
    public static DonationItemBinding inflate(@NonNull LayoutInflater parent,
                                              @Nullable ViewGroup root,
                                              boolean attach,
                                              @Nullable Object object) {
        return inflateInternal(parent, R.layout.donation_item,
                root, attach, object);
    }
}
