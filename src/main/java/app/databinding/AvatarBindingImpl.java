/*
 * Binds an avatar card's five variables (image URL, subtitle, click listener, visibility flag and
 * button text) onto an avatar view, a status icon and an action button through the data binding
 * dirty-flag cycle. Each setter stores its value in the inherited field, ORs its own bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags under the
 * lock, then updates only the views whose inputs changed. Bit 32, set by invalidateAll, is in
 * every mask, so the first pass refreshes everything and attaches the click wrappers, which route
 * clicks back through handleClick to the bound listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.galdatia.android.presentation.general.widgets.image.AvatarImageView;
import com.galdatia.android.presentation.general.widgets.image.CircularImageView;

import app.callback.OnClickListener;
import app.image.AvatarImageBinding;
import app.res.BR;
import app.res.DrawableIds;
import compat.ContextUtils;
import viewbinding.ViewBindings;

public class AvatarBindingImpl extends AvatarCardBinding implements OnClickListener.Listener {

    /**
     * Both metadata tables are null, so mapBindings gets no include or id table and locates the
     * four views by their binding tags alone.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits: 1 imageUrl, 2 subtitle, 4 clickListener, 8 visible, 16 buttonText, 32 full
     * invalidation; after construction it is changed only under the lock on this.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Wrappers that call handleClick with source ids 1, 2 and 3; they are built once and attached
     * to views only on a full rebind.
     */
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener editClickListener;
    private final View.OnClickListener shareClickListener;

    public AvatarBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        // Four slots: 0 root layout, 1 avatar view, 2 status icon, 3 action button, matching the
        // casts in the private constructor.
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private AvatarBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // can always return false.
        super(component, view, 0,
                (AvatarImageView) bindings[1],
                (AppCompatImageView) bindings[2],
                (CircularImageView) bindings[3]);

        this.mDirtyFlags = -1L;
        this.avatarView.setTag(null);
        this.statusIcon.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.setRootTag(view);
        // The wrappers must exist before invalidateAll, because the bind pass it schedules
        // attaches them.
        this.deleteClickListener = new OnClickListener(this, 1);
        this.editClickListener = new OnClickListener(this, 2);
        this.shareClickListener = new OnClickListener(this, 3);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are dropped; 32 alone still passes all
            // three masks in executeBindings, so every view is refreshed anyway.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Unknown ids return false, so the caller can tell the variable is not declared here; a
        // value of the wrong type throws ClassCastException from the cast.
        if (BR.imageUrl == variableId) {
            setImageUrl((String) value);
        } else if (BR.subtitle == variableId) {
            setSubtitle((String) value);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) value);
        } else if (BR.visible == variableId) {
            setVisible((Boolean) value);
        } else if (BR.buttonText == variableId) {
            setButtonText((String) value);
        } else {
            return false;
        }

        return true;
    }

    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            // Bit 1 falls in mask 35, so a new URL reloads the avatar.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            // Bit 2 is also in mask 35: the subtitle is passed to loadAvatar, so changing it
            // reloads the avatar too.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    public void setButtonText(@Nullable String buttonText) {
        this.buttonText = buttonText;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(BR.buttonText);
        super.requestRebind();
    }

    public void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // No mask in executeBindings contains 4, so this triggers no view update; handleClick
            // reads the field at click time instead.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        View.OnClickListener listener;
        // Each of ids 1 to 3 forwards the clicked view to the same bound listener; a null listener
        // means the click is dropped.
        switch (sourceId) {
            case 1:
                listener = this.clickListener;
                if (listener != null) {
                    listener.onClick(callbackArg_0);
                }
                break;
            case 2:
                listener = this.clickListener;
                if (listener != null) {
                    listener.onClick(callbackArg_0);
                }
                break;
            case 3:
                listener = this.clickListener;
                if (listener != null) {
                    listener.onClick(callbackArg_0);
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long localFlags;
        // Snapshot and clear under the lock, so a setter running during this pass sets a fresh bit
        // for the next pass rather than being lost.
        synchronized (this) {
            localFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String localImageUrl = this.imageUrl;
        String localSubtitle = this.subtitle;
        Boolean localVisible = this.visible;
        String localButtonText = this.buttonText;

        // Masks: 35 is 32|2|1, 40 is 32|8, 48 is 32|16. Example: calling only setSubtitle gives
        // localFlags 2, so 35&2 is nonzero and the avatar reloads, while the visibility and button
        // blocks are skipped.
        long avatarDirtyFlags = 35L & localFlags;
        long visibilityDirtyFlags = localFlags & 40L;
        long buttonDirtyFlags = localFlags & 48L;

        if ((localFlags & 32L) != 0L) {
            this.avatarView.setOnClickListener(this.deleteClickListener);
            this.statusIcon.setOnClickListener(this.editClickListener);
            this.actionButton.setOnClickListener(this.shareClickListener);
        }

        if (avatarDirtyFlags != 0L) {
            AvatarImageBinding.loadAvatar(
                    this.avatarView,
                    localImageUrl,
                    ContextUtils.getDrawable(this.avatarView.getContext(), DrawableIds.avatarPlaceholder),
                    localSubtitle
            );
        }

        if (visibilityDirtyFlags != 0L) {
            // One flag drives both views; the Boolean is passed through unchanged, including null.
            ViewBindings.setVisibleIf(this.statusIcon, localVisible);
            ViewBindings.setVisibleIf(this.actionButton, localVisible);
        }

        if (buttonDirtyFlags != 0L) {
            ViewBindings.loadImage(this.actionButton, localButtonText, 0, null, true, false);
        }
    }
}
