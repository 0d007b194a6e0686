/*
 * An abstract binding for the home_drp layout. It exposes an included avatar binding, four text
 * views, an icon, a circular avatar image and the content ConstraintLayout. It keeps four
 * variables (donor, engagement response, HomeDRP data and a click listener) in protected fields
 * that subclass setters fill. Instances come from the static inflate methods, which give the
 * layout id to ViewDataBinding so it can build the concrete subclass.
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
import com.galdatia.android.domain.data.drp.HomeDRP;
import com.galdatia.android.domain.data.home.EngagementHomeResponse;
import com.galdatia.android.presentation.general.widgets.image.CircularImageView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryCapsXSmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryXSmallTextView;

import resources.LayoutIds;

public abstract class HomeDrpBinding extends ViewDataBinding {

    @NonNull
    public final AvatarBinding includedLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LabelSecondaryXSmallTextView subtitleView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final CircularImageView avatarView;
    @NonNull
    public final LabelSecondaryCapsXSmallTextView captionView;
    @NonNull
    public final TextView valueView;

    protected Donor donor;
    protected EngagementHomeResponse engagementResponse;
    protected HomeDRP homeDrp;
    protected View.OnClickListener clickListener;

    /**
     * The parameters are not in field order: valueView is the fourth argument, so subclasses must
     * pass the views in exactly this parameter order.
     */
    protected HomeDrpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AvatarBinding includedLayout
        , TextView titleView, LabelSecondaryXSmallTextView subtitleView, TextView valueView
        , ConstraintLayout contentLayout, AppCompatImageView iconView, CircularImageView avatarView
        , LabelSecondaryCapsXSmallTextView captionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedLayout = includedLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.avatarView = avatarView;
        this.captionView = captionView;
        this.valueView = valueView;
    }

    @NonNull
    public static HomeDrpBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This uses the application-wide default DataBindingComponent, which is null unless one
        // has been set on DataBindingUtil.
        return inflateViewWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeDrpBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // attachToParent has its LayoutInflater meaning: when it is true, the inflated view is
        // added to parent. The generic result is cast to HomeDrpBinding, so home_drp must map to a
        // subclass of it.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.home_drp,
            parent, attachToParent, component);
    }
    public abstract void setDonor(@Nullable Donor donor);

    public abstract void setEngagementResponse(@Nullable EngagementHomeResponse engagementResponse);

    public abstract void setHomeDrp(@Nullable HomeDRP homeDrp);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
