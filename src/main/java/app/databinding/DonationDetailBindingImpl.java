/*
 * Turns the eight bindable values of the donation detail layout into view state. Each setter
 * stores its value, sets one bit in mDirtyFlags, notifies observers and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose inputs changed. Three ClickHandler callbacks are created once and attached on a full
 * bind; on a click they read the current listener field, so swapping a listener needs no rebind.
 * The selected flag switches between the avatar, cover, logo and favorite group and the profile
 * image, while the donee type picks the avatar's placeholder.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.BR;
import app.R;
import callback.ClickHandler;
import com.galdatia.android.domain.data.type.DoneeType;
import helpers.DrawableHelper;
import viewbinding.ViewBindings;

public class DonationDetailBindingImpl extends DonationDetailBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots (9, 10, 11) in the array that mapBindings fills, so views known
     * only by id can still be handed to the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttons_container, 9);
        sViewsWithIds.put(R.id.description_barrier, 10);
        sViewsWithIds.put(R.id.description_text, 11);
    }
    /**
     * Root ConstraintLayout from slot 0; it receives the primary click callback.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Each callback id matches a case in handleClick: mCallback4 is id 1 (primary), mCallback5 is
     * id 2 (secondary) and mCallback6 is id 3 (tertiary).
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;

    public DonationDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the size of the bindings array, covering slots 0 to 11 that the private
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DonationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type, so a slot holding a different kind of view fails
        // here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (com.galdatia.android.presentation.general.widgets.image.CircularImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.galdatia.android.presentation.general.widgets.text.BodySecondarySmallTextView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView) bindings[6]
            );
        // Clears the tag each view carried for mapping, so those tags no longer hold binding
        // markers after construction.
        this.avatar.setTag(null);
        this.cover.setTag(null);
        this.logo.setTag(null);
        this.profileImage.setTag(null);
        this.donateButton.setTag(null);
        this.shareButton.setTag(null);
        this.favoriteIcon.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        mCallback5 = new ClickHandler(this, 2);
        mCallback6 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 1);
        // Will invalidate and force a bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit. Every mask in executeBindings includes it, and it
                // is the only bit that reattaches click listeners, so this value replaces any
                // pending bits rather than adding to them.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR id to its typed setter. Ids this layout does not declare return false, and a
     * value of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.secondaryClickListener == variableId) {
            setSecondaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.primaryClickListener == variableId) {
            setPrimaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.doneeType == variableId) {
            setDoneeType((com.galdatia.android.domain.data.type.DoneeType) variable);
        }
        else if (BR.tertiaryClickListener == variableId) {
            setTertiaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (BR.name == variableId) {
            setName((java.lang.String) variable);
        }
        else if (BR.imageUrl == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bits per value: title 0x1, secondary listener 0x2, primary 0x4, donee type 0x8, tertiary
     * 0x10, selected 0x20, name 0x40, image URL 0x80. Each bit is set under the same lock that
     * executeBindings uses to take the flags.
     */
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    /**
     * A listener change still sets a bit and requests a rebind, but no mask in executeBindings
     * reacts to 0x2, 0x4 or 0x10 alone; the new listener takes effect because handleClick reads
     * the field when the click arrives.
     */
    @Override
    public void setSecondaryClickListener(@Nullable android.view.View.OnClickListener SecondaryClickListener) {
        this.mSecondaryClickListener = SecondaryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondaryClickListener);
        super.requestRebind();
    }
    @Override
    public void setPrimaryClickListener(@Nullable android.view.View.OnClickListener PrimaryClickListener) {
        this.mPrimaryClickListener = PrimaryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.primaryClickListener);
        super.requestRebind();
    }
    @Override
    public void setDoneeType(@Nullable com.galdatia.android.domain.data.type.DoneeType DoneeType) {
        this.mDoneeType = DoneeType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.doneeType);
        super.requestRebind();
    }
    @Override
    public void setTertiaryClickListener(@Nullable android.view.View.OnClickListener TertiaryClickListener) {
        this.mTertiaryClickListener = TertiaryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.tertiaryClickListener);
        super.requestRebind();
    }
    /**
     * A null value is kept as null; executeBindings unboxes it with safeUnbox, which yields false,
     * so notSelected becomes true.
     */
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observable fields are registered and there is no change to
     * handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Each case reads its listener field once and skips the call when it is null, so a click with
     * no listener does nothing. For example, a share button tap arrives through mCallback5 with id
     * 2 and reaches the secondary listener.
     */
    @Override
    public final void handleClick(int callbackId, android.view.View callbackArg_0) {
        switch(callbackId) {
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener secondaryClickListener = mSecondaryClickListener;

                if ((secondaryClickListener) != (null)) {
                    secondaryClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                android.view.View.OnClickListener tertiaryClickListener = mTertiaryClickListener;

                if ((tertiaryClickListener) != (null)) {
                    tertiaryClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                boolean primaryClickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener primaryClickListener = mPrimaryClickListener;

                primaryClickListenerJavaLangObjectNull = (primaryClickListener) != (null);
                if (primaryClickListenerJavaLangObjectNull) {
                    primaryClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String title = mTitle;
        DoneeType doneeType = mDoneeType;
        java.lang.Boolean selected = mSelected;
        String name = mName;
        String imageUrl = mImageUrl;
        Drawable coverDrawable = null;
        // !safeUnbox(selected)
        boolean notSelected = false;
        String titleTextValue = null;
        // doneeType == DoneeType.NON_PROFIT
        boolean doneeTypeEnumNonProfit = false;
        // placeholder drawable for the donee type
        int doneeTypeEnumNonProfitNewNone = 0;

        // 0x188 covers the donee type, the image URL and a full rebind, because the avatar load
        // below needs both the URL and the placeholder. Example: NON_PROFIT gives new_none_profit,
        // while any other value, null included, gives mosque_placeholder.
        if ((dirtyFlags & 0x188L) != 0) {
                doneeTypeEnumNonProfit = doneeType == DoneeType.NON_PROFIT;
            if((dirtyFlags & 0x188L) != 0) {
                if(doneeTypeEnumNonProfit) {
                        // 0x400 and 0x200 only record which branch was taken; nothing later in
                        // this pass reads them, and they are dropped with the local copy.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                doneeTypeEnumNonProfitNewNone = ((doneeTypeEnumNonProfit) ? (R.drawable.new_none_profit) : (R.drawable.mosque_placeholder));
                coverDrawable = DrawableHelper.get(this.avatar.getContext(), doneeTypeEnumNonProfitNewNone);
        }
        // 0x120 is the selected bit or a full rebind.
        if ((dirtyFlags & 0x120L) != 0) {
            notSelected = !ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // The name is formatted into the donation_detail_donation_to string, and a null name
            // is passed to getString unchanged.
            titleTextValue = this.titleText.getResources().getString(R.string.donation_detail_donation_to, name);
        }
        // Avatar, cover, logo and favorite icon follow selected, while the profile image gets the
        // inverse, so only one of the two groups is shown at a time.
        if ((dirtyFlags & 0x120L) != 0) {
            ViewBindings.setVisibleIf(this.avatar, selected);
            ViewBindings.setVisibleIf(this.cover, selected);
            ViewBindings.setVisibleIf(this.logo, selected);
            ViewBindings.setVisibleIf(this.profileImage, notSelected);
            ViewBindings.setVisibleIf(this.favoriteIcon, selected);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // Loads imageUrl into the avatar with coverDrawable as the placeholder; because URL
            // and donee type share this mask, a change to either one reloads the image.
            ViewBindings.loadImage(this.avatar, imageUrl, 0, coverDrawable, false, false);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // The logo image is driven by the title value and refreshed only when the title
            // changes (0x1) or on a full rebind.
            ViewBindings.loadImage(this.logo, title, 0, null, false, false);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The callbacks never change, so they are attached only on a full rebind: the donate
            // button gets the tertiary path, the share button the secondary path and the root the
            // primary path.
            this.donateButton.setOnClickListener(mCallback6);
            this.shareButton.setOnClickListener(mCallback5);
            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // Runs only when the name or a full rebind is pending, which is exactly when
            // titleTextValue was computed above.
            TextBindingAdapter.setText(this.titleText, titleTextValue);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x100
     * before the first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
