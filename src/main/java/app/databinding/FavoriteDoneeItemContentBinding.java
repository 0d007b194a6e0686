/*
 * Binds a FavoriteDonee to a donee row: its name goes to the text view, and its banner URL, type
 * and registration flag go to the banner loader. Two ClickHandler instances, attached once on a
 * full invalidate, route clicks on the row and on the action button to handleClick, which calls
 * whichever listener is stored at that moment. The dirty bits are 1 for the primary listener, 2
 * for the donee, 4 for the secondary listener and 8 for invalidate-all.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.BR;
import viewbinding.ViewBindings;
import callback.ClickHandler;
import com.galdatia.android.domain.data.FavoriteDonee;
import com.galdatia.android.domain.data.type.DoneeType;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimarySmallTextView;
import com.google.android.material.button.MaterialButton;

public class FavoriteDoneeItemContentBinding extends FavoriteDoneeItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private long dirtyFlags;
    private final OnClickListener primaryClickHandler;
    private final OnClickListener secondaryClickHandler;

    public FavoriteDoneeItemContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private FavoriteDoneeItemContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is no separate root field: slot 0 is the root itself, passed in as favoriteButton,
        // and slots 1 to 3 are the banner, name and action button, filling the four slots mapped
        // above.
        super(bindingComponent, root, 0, (LabelPrimarySmallTextView) bindings[2], (MaterialButton) bindings[3], (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1;
        // Clears the tags that mapBindings used to find these views.
        this.nameText.setTag(null);
        this.actionButton.setTag(null);
        this.bannerImage.setTag(null);
        this.favoriteButton.setTag(null);
        setRootTag(root);
        // The ids 2 and 1 given here are the sourceId values that handleClick switches on.
        this.secondaryClickHandler = new ClickHandler(this, 2);
        this.primaryClickHandler = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8, so the one-time setup in executeBindings runs on the next pass.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown variable ids return false.
        if (BR.onPrimaryClick == variableId) {
            setOnPrimaryClick((OnClickListener) variable);
        } else if (BR.donee == variableId) {
            setDonee((FavoriteDonee) variable);
        } else if (BR.onSecondaryClick != variableId) {
            return false;
        } else {
            setOnSecondaryClick((OnClickListener) variable);
        }
        return true;
    }

    @Override
    public void setDonee(FavoriteDonee Donee) {
        this.donee = Donee;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.donee);
        super.requestRebind();
    }

    @Override
    public void setOnSecondaryClick(OnClickListener OnSecondaryClick) {
        this.onSecondaryClickListener = OnSecondaryClick;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.onSecondaryClick);
        super.requestRebind();
    }

    @Override
    public void setOnPrimaryClick(OnClickListener OnPrimaryClick) {
        this.onPrimaryClickListener = OnPrimaryClick;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.onPrimaryClick);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        OnClickListener listener;
        switch (sourceId) {
            case 1:
                listener = this.onPrimaryClickListener;
                if (listener != null) {
                    listener.onClick(callbackArg_0);
                    return;
                }
                return;
            case 2:
                listener = this.onSecondaryClickListener;
                if (listener != null) {
                    listener.onClick(callbackArg_0);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        DoneeType doneeType;
        FavoriteDonee favoriteDonee;
        String name;
        boolean isRegistered;
        String bannerImageUrl;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        favoriteDonee = this.donee;
        // Mask 10 is the donee bit 2 plus the invalidate-all bit 8.
        if ((dirtyFlags & 10) != 0) {
            if (favoriteDonee != null) {
                bannerImageUrl = favoriteDonee.getBannerImageUrl();
                doneeType = favoriteDonee.getDoneeType();
                name = favoriteDonee.getName();
                isRegistered = favoriteDonee.isRegistered();
            } else {
                // With no donee every value is null and isRegistered is false; these are still
                // bound below, so clearing the donee clears the name and passes nulls to the
                // banner loader.
                String str = null;
                doneeType = null;
                bannerImageUrl = str;
                isRegistered = false;
                name = bannerImageUrl;
            }
        } else {
            // Values for the skipped case; the blocks below test the same mask, so they are not
            // used.
            isRegistered = false;
            doneeType = null;
            name = null;
            bannerImageUrl = null;
        }
        // Example: setDonee sets bit 2, and 2 & 10 is nonzero, so the text and banner are rebound;
        // 2 & 8 is 0, so the click listeners are not reattached.
        if ((dirtyFlags & 10) != 0) {
            TextBindingAdapter.setText(this.nameText, name);
            ViewBindings.loadDoneeBanner(this.bannerImage, bannerImageUrl, doneeType, isRegistered);
        }
        // Done only on a full invalidate, because the line count and the click handlers never
        // change; the handlers look up the current listener on each click.
        if ((8 & dirtyFlags) != 0) {
            ViewBindings.setFixedLineCount(this.nameText, 3);
            this.actionButton.setOnClickListener(this.secondaryClickHandler);
            this.favoriteButton.setOnClickListener(this.primaryClickHandler);
        }
    }
}
