/*
 * Concrete binding that loads an avatar image from a name and a subtitle, and forwards avatar taps
 * to a listener set by the caller. Each setter stores its value, sets one bit in dirtyFlags and
 * requests a rebind. executeBindings later takes a snapshot of those bits, clears them and updates
 * only the views whose inputs changed. Taps reach handleClick through a single ClickHandler built
 * in the constructor, which reads the current listener at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.general.widgets.image.AvatarImageView;

import app.image.AvatarImageBinding;
import callback.ClickHandler;
import util.ContextUtils;

public class AvatarItemBinding extends AvatarBinding implements ClickHandler.Listener {


    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    private final ConstraintLayout container;

    private final View.OnClickListener clickHandler;

    /**
     * Bits: 0x1 name, 0x2 subtitle, 0x4 click listener, 0x8 full rebind. Every access holds this
     * object's lock.
     */
    private long dirtyFlags;

    public AvatarItemBinding(DataBindingComponent bindingComponent,
                             View root) {
        // Collects 2 views into the bindings array. Because includes and viewsWithIds are both
        // null, index 0 (the root container) and index 1 (the avatar) are located by their binding
        // tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                2, includes, viewsWithIds));
    }

    private AvatarItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AvatarImageView) bindings[1]);
        this.dirtyFlags = -1L;

        this.avatar.setTag(null);

        this.container = (ConstraintLayout) bindings[0];

        this.container.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to handleClick, which ignores it because this layout has only
        // one clickable view.
        this.clickHandler = new ClickHandler(this, 1);

        // Replaces the -1L above with only the full-rebind bit, so the first executeBindings both
        // attaches the click handler and loads the avatar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for variable ids this layout does not declare. A value of the wrong type
        // fails the cast with a ClassCastException.
        if (resources.BindingVariables.name == variableId) {
            setName((String) variable);
        }
        else if (resources.BindingVariables.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (resources.BindingVariables.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setName(String Name) {
        this.name = Name;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(resources.BindingVariables.name);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(resources.BindingVariables.subtitle);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(resources.BindingVariables.clickListener);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // The listener is copied into a local once, so the null check and the call see the same
        // object.
        View.OnClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs after this point sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String nameValue = this.name;
        String subtitleValue = this.subtitle;
        // 0xb is name, subtitle and full rebind (0x1 | 0x2 | 0x8) but not 0x4. Changing only the
        // listener gives 0x4 & 0xb = 0, so the avatar is not reloaded; handleClick already reads
        // the new listener.
        long dirtyFlagsBtn = dirtyFlags & 0xbL;
        // The handler object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
        this.avatar.setOnClickListener(this.clickHandler);
        }

        if (dirtyFlagsBtn != 0) {
            AvatarImageBinding.loadAvatar(this.avatar, nameValue,
                    ContextUtils.getDrawable(this.avatar
                        .getContext(), resources.DrawableIds.defaultAvatar), subtitleValue);
        }
    }
}
