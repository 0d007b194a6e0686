/*
 * Declares the view holder for the engagement_home layout. It keeps final references to its text,
 * image, row and divider views, plus three nested bindings for sections that own their own views.
 * Three bindable values (a Donor, an EngagementHomeResponse and a root click listener) sit in
 * protected fields and change only through the abstract setters that a concrete subclass
 * implements. Instances come from inflate, which passes the layout resource and component to
 * ViewDataBinding.inflateInternal. The constructor only stores views that inflation has already
 * resolved.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.domain.data.Donor;
import com.galdatia.android.domain.data.home.EngagementHomeResponse;
import com.galdatia.android.presentation.general.widgets.image.CircularImageView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryCapsXSmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryXSmallTextView;
import com.google.android.material.imageview.ShapeableImageView;

import app.R;

public abstract class EngagementHomeBinding extends ViewDataBinding {

    /**
     * Nested binding for the header section; its views are reached through this object rather than
     * through fields of this class.
     */
    @NonNull
    public final AvatarBinding includedHeader;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LabelSecondaryXSmallTextView subtitleText;

    @NonNull
    public final TextView valueText;

    /**
     * Nested binding typed BadgeProgressBinding; like includedHeader, it owns its section's views.
     */
    @NonNull
    public final BadgeProgressBinding balanceSection;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Nested binding typed RatingItemBinding, which owns the footer section's views.
     */
    @NonNull
    public final RatingItemBinding footerSection;

    /**
     * Typed as a plain View, so only generic View operations such as visibility apply without a
     * cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final CircularImageView avatarImage;

    @NonNull
    public final ShapeableImageView bannerImage;

    @NonNull
    public final ConstraintLayout firstRow;

    @NonNull
    public final ConstraintLayout secondRow;

    @NonNull
    public final ConstraintLayout thirdRow;

    @NonNull
    public final ShapeableImageView firstImage;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final CircularImageView secondAvatar;

    @NonNull
    public final LabelSecondaryCapsXSmallTextView capsText;

    @NonNull
    public final ShapeableImageView thirdImage;

    @NonNull
    public final ShapeableImageView fourthImage;

    protected Donor donor;

    protected EngagementHomeResponse engagement;

    protected View.OnClickListener onRootClick;

    /**
     * The nested bindings and views are passed in fully built. This constructor forwards object,
     * view and length to ViewDataBinding and stores each reference, so the argument order decides
     * which view lands in which field.
     */
    protected EngagementHomeBinding(Object object, View view, int length,
                                    AvatarBinding includedHeader,
                                    TextView titleText,
                                    LabelSecondaryXSmallTextView subtitleText,
                                    TextView valueText,
                                    BadgeProgressBinding balanceSection,
                                    ConstraintLayout rootLayout,
                                    RatingItemBinding footerSection,
                                    View divider,
                                    CircularImageView avatarImage,
                                    ShapeableImageView bannerImage,
                                    ConstraintLayout firstRow,
                                    ConstraintLayout secondRow,
                                    ConstraintLayout thirdRow,
                                    ShapeableImageView firstImage,
                                    AppCompatImageView iconImage,
                                    CircularImageView secondAvatar,
                                    LabelSecondaryCapsXSmallTextView capsText,
                                    ShapeableImageView thirdImage,
                                    ShapeableImageView fourthImage) {
        super(object, view, length);
        this.includedHeader = includedHeader;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.balanceSection = balanceSection;
        this.rootLayout = rootLayout;
        this.footerSection = footerSection;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.bannerImage = bannerImage;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.firstImage = firstImage;
        this.iconImage = iconImage;
        this.secondAvatar = secondAvatar;
        this.capsText = capsText;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
    }

    public abstract void setDonor(@Nullable Donor item);

    public abstract void setEngagement(@Nullable EngagementHomeResponse item);

    public abstract void setRootClickListener(@Nullable View.OnClickListener item);

    /**
     * Uses DataBindingUtil's default component, which may be null.
     */
    @NonNull
    public static EngagementHomeBinding inflate(@NonNull LayoutInflater parent,
                                                @Nullable ViewGroup root,
                                                boolean attach) {
        return inflate(parent, root, attach, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that accepts the component as an Object. root supplies layout
     * parameters, and attach decides whether the inflated view is added to it.
     */
    @NonNull
    @Deprecated
    public static EngagementHomeBinding inflate(@NonNull LayoutInflater parent,
                                                @Nullable ViewGroup root,
                                                boolean attach,
                                                @Nullable Object object) {
        return inflateInternal(parent, R.layout.engagement_home,
                root, attach, object);
    }
}
