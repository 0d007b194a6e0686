/*
 * Binds one DoneeListItem and two click listeners to the donation_item views. Each setter stores
 * its value, ORs a bit into dirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the instance lock and updates only the views whose inputs changed. The
 * bits are 0x1 for the row listener, 0x2 for the item, 0x4 for the action listener and 0x8 for a
 * full rebind from invalidateAll. Clicks pass through two ClickHandler objects that report back
 * into handleClick with an id, so listeners are looked up when the click happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.domain.data.type.DoneeType;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondarySmallTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import adapters.TextBindingAdapter;
import app.BR;
import app.R;
import viewbinding.ViewBindings;
import app.donee.list.DoneeListItem;
import callback.ClickHandler;
import compat.ContextUtils;
import widget.PlaceBindingAdapters;

public class DonationItemBindingImpl extends DonationItemBinding implements ClickHandler.Listener {

    /**
     * There are no included layouts and no views looked up by id alone; every bound view is found
     * by its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Source id 1, which handleClick routes to onItemClick. It is attached to rootLayout on a full
     * rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Source id 2, which handleClick routes to onActionClick. It is attached to actionButton on a
     * full rebind.
     */
    private final View.OnClickListener mCallback3;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 straight
     * away.
     */
    private long dirtyFlags = -1L;

    public DonationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array with the layout's views. The private constructor casts
        // each slot to its type: slot 0 is the root ConstraintLayout and slot 7 is the button.
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DonationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[3],
                (AppCompatImageView) bindings[1],
                (LabelSecondarySmallTextView) bindings[2],
                (MaterialButton) bindings[7],
                (LabelPrimaryMediumTextView) bindings[4],
                (ConstraintLayout) bindings[0],
                (LabelSecondarySmallTextView) bindings[5],
                (LabelSecondarySmallTextView) bindings[6]);
        // Clears the tags that mapBindings used to find each view.
        logoImage.setTag(null);
        iconImage.setTag(null);
        subtitleText.setTag(null);
        actionButton.setTag(null);
        titleText.setTag(null);
        rootLayout.setTag(null);
        detailText.setTag(null);
        footerText.setTag(null);
        // Records this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Both handlers are created before invalidateAll schedules the first pass, because that
        // pass attaches them to the views.
        mCallback2 = new ClickHandler(this, 1);
        mCallback3 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a setter that runs during this pass sets
        // its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the item once, so the whole pass uses one value even if setItem runs meanwhile.
        DoneeListItem item = this.item;
        DoneeType itemEventType = null;
        boolean itemCanReceiveDonations = false;
        String itemName = null;
        String itemPastorName = null;
        String itemDistance = null;
        String itemDisplayCity = null;
        String itemDisplayState = null;
        String itemDisplayZipCode = null;
        String footerTextResourcesGetStringItemDisplayCityItemDisplayStateItemDisplayZipCode = null;
        String itemLogoUrl = null;
        boolean itemIsRegistered = false;
        boolean itemHasDistance = false;
        boolean itemHasContactInfo = false;
        boolean itemShowPastor = false;
        String itemBannerUrl = null;
        boolean itemPlaceholder = false;
        // 0xa: the item changed (0x2) or a full rebind was requested (0x8)
        if ((dirtyFlags & 0xaL) != 0L) {
            // With a null item every local keeps its default: strings stay null and flags stay
            // false.
            if (item != null) {
                itemName = item.getName();
                itemCanReceiveDonations = item.getCanReceiveDonations();
                itemShowPastor = item.hasPastorName();
                itemDisplayState = item.getState();
                itemDisplayZipCode = item.getZipCode();
                itemDistance = item.getDistance();
                itemBannerUrl = item.getBannerImageUrl();
                itemPlaceholder = item.hasLocation();
                itemPastorName = item.getPastorName();
                itemHasDistance = item.hasDistance();
                itemHasContactInfo = item.hasContactInfo();
                itemIsRegistered = item.isRegistered();
                itemEventType = item.getDoneeType();
                itemDisplayCity = item.getCity();
                itemLogoUrl = item.getAvatarUrl();
            }
            // This is formatted even when the item is null, with three null arguments. The footer
            // still receives that text, but its visibility flag stays false.
            footerTextResourcesGetStringItemDisplayCityItemDisplayStateItemDisplayZipCode = footerText.getResources().getString(R.string.city_state,
                    itemDisplayCity, itemDisplayState, itemDisplayZipCode);
        }

        // The mask is checked again so that a pass caused only by a listener change (bit 0x1 or
        // 0x4) leaves the views alone instead of overwriting them with the null defaults. For
        // example, after setItem the flags are 0x2 and 0x2 & 0xa = 0x2, so these views are rebound
        // while the 0x8 block below is skipped.
        if ((dirtyFlags & 0xaL) != 0L) {
            ViewBindings.loadDoneeLogo(this.logoImage, itemLogoUrl, itemEventType,
                    itemIsRegistered, itemShowPastor, true);
            ViewBindings.loadDoneeBanner(this.iconImage, itemBannerUrl, itemEventType,
                    itemIsRegistered);
            TextBindingAdapter.setText(this.subtitleText, itemDistance);
            ViewBindings.setVisibleIf(this.subtitleText, itemHasDistance);
            PlaceBindingAdapters.setTextWithIcon(this.titleText, itemName,
                    ContextUtils.getDrawable(this.titleText.getContext(), R.drawable.title_icon), itemCanReceiveDonations);
            TextBindingAdapter.setText(this.detailText, itemPastorName);
            ViewBindings.setVisibleIf(this.detailText, itemShowPastor);
            TextBindingAdapter.setText(this.footerText, footerTextResourcesGetStringItemDisplayCityItemDisplayStateItemDisplayZipCode);
            // Footer visibility follows item.hasLocation(), which was stored in itemPlaceholder.
            ViewBindings.setVisibleIf(this.footerText, itemPlaceholder);
        }
        // Listeners are attached only on a full rebind. Changing onItemClick or onActionClick
        // later needs no reattachment, because handleClick reads those fields at click time.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.actionButton.setOnClickListener(this.mCallback3);
            this.rootLayout.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // sourceId is the id each ClickHandler was built with: 1 for the row and 2 for the action
        // button. A null listener makes the click a no-op, and any other id is ignored.
        switch (sourceId) {
            case 1: {
                View.OnClickListener itemClick = this.onItemClick;
                if (itemClick != null) {
                    itemClick.onClick(view);
                }
                break;
            }
            case 2: {
                View.OnClickListener itemClick = this.onActionClick;
                if (itemClick != null) {
                    itemClick.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x8 set before the first pass, means the views are out of
            // date.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 already covers every view update (it is part of
            // the 0xa mask) plus listener attachment, so older bits add nothing.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int variableId, Object boundObject, int variable) {
        // No observable fields are registered (length 0 in the constructor), so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the layout variable's BR id. It returns false for ids this layout does not
        // declare, so the caller can tell the value was not applied.
        if (BR.onItemClickListener == variableId) {
            setOnItemClickListener((View.OnClickListener) variable);
        } else if (BR.item == variableId) {
            setItem((DoneeListItem) variable);
        } else if (BR.onActionClickListener == variableId) {
            setOnActionClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable DoneeListItem item) {
        // The field is assigned before the bit is set, so the pass that the bit triggers always
        // sees the new item.
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the item property changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setOnItemClickListener(@Nullable View.OnClickListener item) {
        // executeBindings has no view work for bit 0x1 alone; the new listener takes effect
        // through handleClick on the next row click.
        this.onItemClick = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onItemClickListener);
        super.requestRebind();
    }

    @Override
    public void setOnActionClickListener(@Nullable View.OnClickListener item) {
        // Bit 0x4 likewise causes no view work; handleClick reads the new listener when the button
        // is clicked.
        this.onActionClick = item;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onActionClickListener);
        super.requestRebind();
    }
}
