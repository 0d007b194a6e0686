/*
 * Binds the home screen's donor and giving-tier header. Four setters store the donor, the
 * engagement response, the homeDrp and a click listener; each ORs in a dirty bit and requests a
 * rebind. executeBindings() takes and clears the bits, derives every display value from that
 * snapshot, and writes only to views whose bits are set, then flushes the included avatar binding.
 * Clicks from two ClickHandler objects come back through handleClick to the single clickListener.
 * Every read and write of the dirty bits happens under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import adapters.TextBindingAdapter;
import callback.ClickHandler;
import com.galdatia.android.domain.data.Donor;
import com.galdatia.android.domain.data.DonorHome;
import com.galdatia.android.domain.data.drp.DRPColors;
import com.galdatia.android.domain.data.drp.DRPTierInfo;
import com.galdatia.android.domain.data.drp.DRPYearProgress;
import com.galdatia.android.domain.data.drp.HomeDRP;
import com.galdatia.android.domain.data.home.EngagementHomeResponse;
import com.galdatia.android.presentation.general.widgets.image.CircularImageView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryCapsXSmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryXSmallTextView;
import resources.BindingVariables;
import resources.ColorIds;
import resources.LayoutIds;
import viewbinding.ViewBindings;

/**
 * Binds the donor avatar, the greeting and the giving tier progress of the home screen.
 */
public class EngagementHomeBindingImpl extends HomeDrpBinding implements ClickHandler.Listener {

    // Layout includes
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
    static {
        // Registers one include inside the layout root at index 0: the avatar_resizeable layout,
        // whose binding mapBindings places in slot 8 of the nine-entry bindings array.
        includedLayouts.setIncludes(
                0, // index
                new String[]{"avatar_resizeable"}, // layouts
                new int[]{8}, // indexes
                new int[]{LayoutIds.avatar_resizeable} // layout IDs
        );
    }

    // Views with IDs
    private static final SparseIntArray viewsWithIds = null;

    // Click handlers
    private final View.OnClickListener onPrimaryClick;
    /**
     * Each ClickHandler calls handleClick with its id; this one, id 2, is attached to avatarView
     * in the 0x20 pass.
     */
    private final View.OnClickListener onSecondaryClick;

    // Layout reference
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() replaces this with 0x20.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree and fills a nine-slot array. Because viewsWithIds
     * is null, views are located only through binding tags and the include table.
     */
    public EngagementHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    private EngagementHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field index 0 is the one onFieldChange
        // switches on, handled as the included avatar binding.
        super(bindingComponent, root, 1,
                (AvatarBinding) bindings[8],  // includedLayout
                (TextView) bindings[5],       // titleView
                (LabelSecondaryXSmallTextView) bindings[7],   // subtitleView
                (TextView) bindings[6],       // valueView
                (ConstraintLayout) bindings[1], // contentLayout
                (AppCompatImageView) bindings[4], // iconView
                (CircularImageView) bindings[2],  // avatarView
                (LabelSecondaryCapsXSmallTextView) bindings[3]); // captionView

        // Links the included binding to this one, so a rebind the include requests is routed
        // through this binding instead of running separately.
        setContainedBinding(includedLayout);

        // Initialize views
        this.titleView.setTag(null);
        // These setTag(null) calls, like the one on titleView just above, clear the binding tags
        // that mapBindings used to locate the views.
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.contentLayout.setTag(null);
        this.iconView.setTag(null);
        this.avatarView.setTag(null);
        this.captionView.setTag(null);

        // Slot 0 is the layout root itself. It is not a superclass field, so it is kept here.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        // Stores this binding as the root view's tag, so it can be looked up again from that view.
        setRootTag(root);

        // Setup click handlers with clear naming
        this.onSecondaryClick = new ClickHandler(this, 2);
        // Ids 1 and 2 must match the cases in handleClick. Both handlers are assigned before invalidateAll()
        // marks the 0x20 branch of executeBindings() that attaches them.
        this.onPrimaryClick = new ClickHandler(this, 1);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending while the included avatar binding has unapplied
        // changes, even when its own flags are 0.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so bits set by earlier setters are replaced. That
            // loses nothing: 0x20 is part of every mask executeBindings() tests (0x30, 0x20, 0x24
            // and 0x28), so a full pass still refreshes every view.
            dirtyFlags = 0x20L;
        }
        // Invalidates the include as well, so its views are fully rebound by the executeBindingsOn
        // call at the end of executeBindings().
        includedLayout.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Dispatches a generic variable set by its BindingVariables id. Each branch casts the
        // value, so a value of the wrong type throws ClassCastException.
        if (BindingVariables.clickListener == variableId) {
            setClickListener((View.OnClickListener) value);
        } else if (BindingVariables.engagementResponse == variableId) {
            setEngagementResponse((EngagementHomeResponse) value);
        } else if (BindingVariables.homeDrp == variableId) {
            setHomeDrp((HomeDRP) value);
        } else if (BindingVariables.donor == variableId) {
            setDonor((Donor) value);
        } else {
            // An unknown id is left unhandled and reported by returning false.
            handled = false;
        }
        return handled;
    }

    @Override
    public void setDonor(Donor donor) {
        this.donor = donor;
        synchronized (this) {
            // Bit 0x10 marks the donor; executeBindings() tests it with mask 0x30 to refresh the
            // avatar include and titleView.
            dirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged informs observers of this binding. requestRebind then schedules
        // executeBindings() for later instead of running it here, so several setter calls in a row
        // share one pass.
        notifyPropertyChanged(BindingVariables.donor);
        super.requestRebind();
    }

    @Override
    public void setEngagementResponse(EngagementHomeResponse response) {
        this.engagementResponse = response;
        synchronized (this) {
            // Bit 0x4 feeds the 0x24 branch, where the tier caption, badge image, colors and
            // highlighted message all come from this response.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.engagementResponse);
        super.requestRebind();
    }

    @Override
    public void setHomeDrp(HomeDRP drp) {
        this.homeDrp = drp;
        synchronized (this) {
            // Bit 0x8 feeds only the 0x28 branch, which sets valueView from this homeDrp's
            // greeting. The tier views read the homeDrp nested inside the engagement response
            // instead.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.homeDrp);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x2 is set, but the listener is read only when a click arrives in handleClick,
            // so no view needs rewriting for it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object listener, int field) {
        // Index 0 is the only observed field, the included avatar binding; any other index reports
        // no change.
        switch (index) {
            case 0: return onAvatarStateChanged((AvatarBinding) listener, field);
            default: return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner. ViewDataBinding uses the owner for LiveData
        // observation and to hold back rebinds while the owner is not started.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    // Click handling with clear naming
    @Override
    public final void handleClick(int handlerId, View view) {
        // Id 1 comes from onPrimaryClick on the include and id 2 from onSecondaryClick on
        // avatarView. Both end in clickListener; any other id is ignored.
        switch(handlerId) {
            case 1: onPrimaryCardClick(view); break;
            case 2: onSecondaryCardClick(view); break;
        }
    }

    private void onSecondaryCardClick(View view) {
        // With no clickListener set, the click does nothing.
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    private void onPrimaryCardClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    // Avatar state change handling
    private boolean onAvatarStateChanged(AvatarBinding binding, int field) {
        switch (field) {
            // BindingVariables.all means every property of the include may have changed. The
            // method sets bit 0x1 and returns true so the change counts as handled.
            case BindingVariables.all:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    // Data extraction methods
    private @Nullable DRPTierInfo getDrpTierInfo(@Nullable EngagementHomeResponse response) {
        // Follows the chain response, donorHome, homeDrp, tier info; a null at any link returns
        // null instead of throwing.
        DonorHome donorHome = response != null ? response.getDonorHome() : null;
        HomeDRP homeDRP = donorHome != null ? donorHome.getHomeDrp() : null;
        return homeDRP != null ? homeDRP.getDrpTierInfo() : null;
    }

    /**
     * Follows the same null-safe chain as getDrpTierInfo, but ends at the year progress.
     */
    private @Nullable DRPYearProgress getYearProgress(@Nullable EngagementHomeResponse response) {
        DonorHome donorHome = response != null ? response.getDonorHome() : null;
        HomeDRP homeDRP = donorHome != null ? donorHome.getHomeDrp() : null;
        return homeDRP != null ? homeDRP.getYearProgress() : null;
    }

    /**
     * Reads the greeting from the separately bound homeDrp, not from the engagement response. A
     * null drp or a null year progress gives null.
     */
    private String getGreetingMessage(@Nullable HomeDRP drp) {
        DRPYearProgress yearProgress = drp != null ? drp.getYearProgress() : null;
        return yearProgress != null ? yearProgress.getGreeting() : null;
    }

    @Override
    protected void executeBindings() {
        // Initialize local variables
        long currentFlags;
        EngagementHomeResponse engagementData;
        HomeDRP homeDRP;
        Donor donor;

        // Initialize data extraction variables
        String title = null;
        // These defaults apply when data is missing. The null strings are passed on as they are,
        // and colorRes and iconColor stay 0 when there is no tier info or no colors.
        int colorRes = 0;
        String value = null;
        String caption = null;
        int iconColor = 0;
        String imageUrl = null;

        // Values for the included avatar
        String avatarName = null;
        String subtitle = null;

        // Take and clear the dirty flags and read the bound values
        synchronized (this) {
            // Copies and clears the flags together with the bound fields under one lock. A setter
            // that runs during this pass sets its bit again and causes a later pass, so its change
            // is not lost.
            currentFlags = dirtyFlags;
            dirtyFlags = 0;
            engagementData = this.engagementResponse;
            homeDRP = this.homeDrp;
            donor = this.donor;
        }

        // Pre-compute all required data with null safety
        DRPTierInfo drpTierInfo = getDrpTierInfo(engagementData);
        DRPYearProgress yearProgress = getYearProgress(engagementData);
        String titleMsg = yearProgress != null ? yearProgress.getMessage() : null;
        String titleBold = yearProgress != null ? yearProgress.getMessageBoldPart() : null;
        if (drpTierInfo != null) {
            caption = drpTierInfo.getName();
            imageUrl = drpTierInfo.getBadgeUrl();
            DRPColors colors = drpTierInfo.getColors();
            // colors is optional: a tier without colors keeps both the background and the text
            // color at 0.
            if (colors != null) {
                colorRes = colors.getBackground();
                iconColor = colors.getText();
            }
        }
        value = getGreetingMessage(homeDRP);
        // A null donor leaves avatarName, subtitle and title null.
        if (donor != null) {
            avatarName = donor.getImageUrl();
            subtitle = donor.getInitials();
            title = donor.getName();
        }

        // Apply the changed values to the views
        if ((currentFlags & 0x30L) != 0) {
            includedLayout.setName(avatarName);
            includedLayout.setSubtitle(subtitle);
            TextBindingAdapter.setText(titleView, title);
        }

        // Only a full rebind sets 0x20. The listeners and the fixed message color are therefore
        // applied after invalidateAll(), not on each data change.
        if ((currentFlags & 0x20L) != 0) {
            includedLayout.setClickListener(onPrimaryClick);
            subtitleView.setTextColor(ViewDataBinding.getColorFromResource(subtitleView, ColorIds.message_text));
            avatarView.setOnClickListener(onSecondaryClick);
        }

        // Mask 0x24 means the engagement response (0x4) or a full rebind. iconColor is used twice:
        // it tints iconView and colors the caption text.
        if ((currentFlags & 0x24L) != 0) {
            ViewBindings.setHighlightedText(subtitleView, titleMsg, titleBold, ViewDataBinding.getColorFromResource(subtitleView, ColorIds.message_bold));
            ViewBindings.setRoundedBackground(contentLayout, colorRes);
            ViewBindings.setTintColor(iconView, iconColor);
            ViewBindings.loadImage(avatarView, imageUrl,  0, null, true, false);
            TextBindingAdapter.setText(captionView, caption);
            captionView.setTextColor(iconColor);
        }

        // Mask 0x28 means homeDrp (0x8) or a full rebind.
        if ((currentFlags & 0x28L) != 0) {
            TextBindingAdapter.setText(valueView, value);
        }
        // Runs last so the include applies, in this same pass, the name, subtitle and listener
        // that were set above.
        ViewDataBinding.executeBindingsOn(includedLayout);
    }

}
