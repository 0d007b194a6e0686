/*
 * Binds an avatar widget. An avatar URL and fallback text feed the main avatar image, a Boolean
 * controls the visibility of two further images, an image URL feeds one of them, and all three
 * images forward clicks to one listener. Each setter sets its own bit in mDirtyFlags and requests
 * a rebind; executeBindings then redoes only the view updates whose mask holds a set bit. No field
 * is observed, so updates happen only through the setters or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.BR;
import app.R;
import app.helper.ContextUtils;
import app.image.AvatarImageBinding;
import viewbinding.ViewBindings;

public class ViewAvatarBindingImpl extends ViewAvatarBinding implements app.callback.ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because every bound view is tagged, so mapBindings fills all four slots
        // from tags.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Handler numbers match the handleClick cases: 1 goes on avatarImage, 2 on secondaryImage and
     * 3 on primaryImage.
     */
    private final android.view.View.OnClickListener mOnPrimaryClickListener;
    private final android.view.View.OnClickListener mOnAvatarClickListener;
    private final android.view.View.OnClickListener mOnSecondaryClickListener;

    public ViewAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galdatia.android.presentation.general.widgets.image.AvatarImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.galdatia.android.presentation.general.widgets.image.CircularImageView) bindings[3]
            );
        this.avatarImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.primaryImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mOnPrimaryClickListener = new app.callback.ClickHandler(this, 3);
        mOnAvatarClickListener = new app.callback.ClickHandler(this, 1);
        mOnSecondaryClickListener = new app.callback.ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the setup bit and appears in every mask below, so a full invalidate
                // reruns each update and wires the three listeners.
                mDirtyFlags = 0x20L;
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each known id calls its setter so that its dirty bit is set; an unknown id returns false
        // and changes nothing.
        if (BR.avatarUrl == variableId) {
            setAvatarUrl((java.lang.String) variable);
        }
        else if (BR.fallbackText == variableId) {
            setFallbackText((java.lang.String) variable);
        }
        else if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.showIndicator == variableId) {
            setShowIndicator((java.lang.Boolean) variable);
        }
        else if (BR.imageUrl == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAvatarUrl(java.lang.String AvatarUrl) {
        this.avatarUrl = AvatarUrl;
        synchronized(this) {
            // Bit 0x1 is only in mask 0x23, so only the avatar load reruns.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.avatarUrl);
        super.requestRebind();
    }
    public void setFallbackText(java.lang.String FallbackText) {
        this.fallbackText = FallbackText;
        synchronized(this) {
            // Example: setFallbackText sets 0x2, and 0x2 and 0x23 is 0x2, so loadAvatar runs with
            // the current URL and the new text. Masks 0x28 and 0x30 give zero, so the other images
            // are left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fallbackText);
        super.requestRebind();
    }
    public void setImageUrl(java.lang.String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            // Bit 0x10 is only in mask 0x30, so just primaryImage reloads.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    public void setShowIndicator(java.lang.Boolean ShowIndicator) {
        this.showIndicator = ShowIndicator;
        synchronized(this) {
            // Bit 0x8 is in mask 0x28, so the visibility of both images is reapplied.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showIndicator);
        super.requestRebind();
    }
    public void setListener(android.view.View.OnClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x4 is in no mask; the listener is looked up in handleClick when a click
            // arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // All three cases forward the clicked view to the same listener, which can tell the
        // sources apart by that view. With no listener set, clicks do nothing.
        switch(sourceId) {
            case 3: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                android.view.View.OnClickListener listener = this.listener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                android.view.View.OnClickListener listener = this.listener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                android.view.View.OnClickListener listener = this.listener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentAvatarUrl
        java.lang.String currentAvatarUrl = avatarUrl;
        // field currentFallbackText
        java.lang.String currentFallbackText = fallbackText;
        // field currentShowIndicator
        java.lang.Boolean currentShowIndicator = showIndicator;
        // field currentImageUrl
        java.lang.String currentImageUrl = imageUrl;

        // The listener objects are final, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x20L) != 0) {

            this.avatarImage.setOnClickListener(mOnAvatarClickListener);
            this.secondaryImage.setOnClickListener(mOnSecondaryClickListener);
            this.primaryImage.setOnClickListener(mOnPrimaryClickListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {

                // The fallback drawable is taken from the avatar view's context and passed
                // together with the fallback text.
                AvatarImageBinding.loadAvatar(this.avatarImage, currentAvatarUrl, ContextUtils.getDrawable(this.avatarImage.getContext(), R.drawable.ic_avatar_fallback), currentFallbackText);
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // showIndicator may be null; the same Boolean drives both the secondary and the
                // primary image.
                ViewBindings.setVisibleIf(this.secondaryImage, currentShowIndicator);
                ViewBindings.setVisibleIf(this.primaryImage, currentShowIndicator);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // Loads primaryImage from imageUrl, passing the URL even when it is null.
                ViewBindings.loadImage(this.primaryImage, currentImageUrl, 0, null, true, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): avatarUrl
        flag 1 (0x2L): fallbackText
        flag 2 (0x4L): listener
        flag 3 (0x8L): showIndicator
        flag 4 (0x10L): imageUrl
        flag 5 (0x20L): null
    flag mapping end*/
}
