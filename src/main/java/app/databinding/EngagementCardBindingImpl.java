/*
 * Tints an engagement card's image with a gradient color taken from the response's tier colors,
 * and forwards card clicks to a settable listener. Both setters store their value, OR a dirty bit
 * under the object lock and request a rebind. executeBindings copies and clears the bits, then
 * walks response, donor home, home DRP, tier info and colors with a null check at each level. It
 * attaches the card click callback only on a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.domain.data.DonorHome;
import com.galdatia.android.domain.data.drp.DRPColors;
import com.galdatia.android.domain.data.drp.DRPTierInfo;
import com.galdatia.android.domain.data.drp.HomeDRP;
import com.galdatia.android.domain.data.home.EngagementHomeResponse;

import app.BR;
import app.R;
import callback.ClickHandler;
import viewbinding.ViewBindings;

public class EngagementCardBindingImpl extends EngagementCardBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener clickCallback;

    /* flag mapping
        0x1L: onClickListener
        0x2L: response
        0x4L: all views
    */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // With no id table and no includes, mapBindings finds all three views (slots 0 to 2) by
        // their layout tags.
        sViewsWithIds = null;
    }

    private EngagementCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[2], (AppCompatImageView) bindings[1]);
        // -1L fills every bit until invalidateAll at the end of the constructor replaces it with
        // 0x4.
        this.mDirtyFlags = -1L;
        this.card.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // A single handler with source id 1. handleClick ignores the id because only the card uses
        // this handler.
        this.clickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 0x4L;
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


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (BR.engagement == variableId) {
            // BR.engagement is routed to setResponse, and setResponse notifies the same id.
            setResponse((EngagementHomeResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResponse(@Nullable EngagementHomeResponse Response) {
        this.mResponse = Response;
        synchronized(this) {
                this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.engagement);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
                this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // The listener is read into a local, so the null check and the call use the same
        // reference. With no listener set, the click is dropped.
        View.OnClickListener onClickListener = mOnClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galdatia.android.domain.data.home.EngagementHomeResponse response = mResponse;
        int colorsInt;
        // Mask 0x6 is response (0x2) or all views (0x4). For example, a response with no donor
        // home gives colorsInt 0, which is still passed to setGradientBackground together with
        // R.color.primary.
        if ((dirtyFlags & 0x6L) != 0) {
            DRPColors colors = null;
            DonorHome drp;
            if (response != null) {
                drp = response.getDonorHome();
            } else {
                drp = null;
            }
            HomeDRP homeDrp;
            if (drp != null) {
                homeDrp = drp.getHomeDrp();
            } else {
                homeDrp = null;
            }
            DRPTierInfo tierInfo;
            if (homeDrp != null) {
                tierInfo = homeDrp.getDrpTierInfo();
            } else {
                tierInfo = null;
            }
            if (tierInfo != null) {
                colors = tierInfo.getColors();
            }
            if (colors != null) {
                colorsInt = colors.getBackgroundGradient();
            } else {
                colorsInt = 0;
            }
        } else {
            colorsInt = 0;
        }
        // The callback is attached once, on a full invalidate. A listener-only change (0x1)
        // triggers a pass that writes no view, since handleClick reads mOnClickListener at click
        // time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.card.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindings.setGradientBackground(this.image, colorsInt, getColorFromResource(this.image, R.color.primary));
        }
    }

    public EngagementCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, image and card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
}
