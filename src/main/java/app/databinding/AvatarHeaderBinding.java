/*
 * Binds a header avatar that loads its image from two string variables and forwards taps to a
 * replaceable listener. Setters store a value, set its bit in dirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits under the lock, and reloads the avatar only when
 * a relevant bit is set. A single ClickHandler is attached on the first full pass and calls
 * handleClick, which reads the current listener at tap time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.image.AvatarImageBinding;
import callback.ClickHandler;
import com.galdatia.android.presentation.general.widgets.image.AvatarImageView;
import resources.BR;
import resources.DrawableIds;
import resources.ViewIds;
import util.ContextUtils;

public class AvatarHeaderBinding extends AvatarBindingBase implements ClickHandler.Listener {

    /**
     * There are no included layouts. The icon is found by view id into slot 2, while the root and
     * avatar are found by tag.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.avatar_icon, 2);
    }

    
    @Nullable
    private final View.OnClickListener clickHandler;

    
    private final ConstraintLayout rootLayout;

    // One bit per variable, 0x10 requests a full rebind
    private long dirtyFlags;

    private AvatarHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindingRoot) {
        super(bindingComponent, root, 0
                , (AvatarImageView) bindingRoot[1]
                , (AppCompatImageView) bindingRoot[2]
                );
        // Setting every bit marks pending work at once, and invalidateAll below replaces it with
        // the full-rebind bit.
        this.dirtyFlags = -1L;
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindingRoot[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.clickHandler = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.label == variableId) {
            setLabel((String) variable);
        }
        else if (BR.detail == variableId) {
            setDetail((String) variable);
        }
        else if (BR.caption == variableId) {
            setCaption((String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public void setDetail(@Nullable String Detail) {
        this.detail = Detail;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }

    @Override
    public void setCaption(@Nullable String Caption) {
        this.caption = Caption;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Reading the field once into a local means a listener cleared between the check and the
        // call cannot throw. With no listener the tap is dropped.
        View.OnClickListener clickListenerThen003190 = this.clickListener;
        if (clickListenerThen003190 != null) {
            clickListenerThen003190.onClick(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step keeps any bit that a setter sets during this
            // pass for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String label = this.label;
        java.lang.String detail = this.detail;

        if ((dirtyFlags & 0x10L) != 0) {
            this.avatar.setOnClickListener(this.clickHandler);
        }
        // 0x13 covers label (0x1), detail (0x2) or full rebind (0x10). For example, setDetail
        // alone leaves 0x2 and the avatar reloads. The listener bit 0x8 is in no mask because the
        // tap path reads the field directly.
        if ((dirtyFlags & 0x13L) != 0) {
                String imageUrl = label;
                AvatarImageView view = this.avatar;
                Drawable placeholder = ContextUtils.getDrawable(this.avatar.getContext(), DrawableIds.avatar_placeholder);
                AvatarImageBinding.loadAvatar(view, imageUrl, placeholder, detail);
        }
    }

    public AvatarHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots, root layout at 0, avatar at 1 and icon at 2, which the
        // private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
}
