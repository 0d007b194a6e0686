/*
 * Binds one image URL onto a circular avatar view inside a constraint-layout root. setImageUrl
 * stores the URL, sets a dirty bit under the object lock and requests a rebind. The
 * ViewDataBinding base later calls executeBindings, which copies and clears the bits under the
 * same lock. It loads the image only when the URL bit or the full-invalidate bit is set. The icon
 * view is located by id and gets no bound data here.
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

import com.galdatia.android.presentation.general.widgets.image.CircularImageView;

import app.BR;
import app.R;
import viewbinding.ViewBindings;

public class AvatarImageBinding extends ImageUrlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    /* flag mapping
        0x1L: imageUrl
        0x2L: all views
    */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // R.id.icon maps to slot 2 of the array that mapBindings fills. The private constructor
        // reads slot 0 as the root, slot 1 as the avatar and slot 2 as the icon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 2);
    }

    private AvatarImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2], (CircularImageView) bindings[1]);
        // -1L sets every bit as a starting value. invalidateAll at the end of the constructor then
        // replaces it with 0x2.
        this.mDirtyFlags = -1L;
        // mapBindings located these views by their layout tags. The tags are cleared once the
        // views are captured.
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending imageUrl bit is replaced by the
                // all-views bit 0x2. executeBindings still reloads the image, because its mask 0x3
                // covers both bits.
                this.mDirtyFlags = 0x2L;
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
        if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
                // OR keeps any pending all-views bit, so one pass handles both a full invalidate
                // and a URL change. The lock pairs with the one in executeBindings.
                this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setter that runs during binding leaves a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        // Mask 0x3 is imageUrl (0x1) or all views (0x2). For example, right after construction the
        // flags are 0x2, so the first pass calls loadImage with whatever URL is set, including
        // null.
        if (((dirtyFlags & 0x3L) != 0)) {

            ViewBindings.loadImage(this.avatar, imageUrl, 0, null, true, false);
        }
    }

    public AvatarImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Public entry point: mapBindings collects 3 views (root, avatar, icon) from root using
        // the id table and hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
}
