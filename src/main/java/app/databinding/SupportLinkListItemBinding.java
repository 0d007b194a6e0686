/*
 * Binds one support link row: a label text, and an action button whose clicks are passed to a
 * settable click listener. setText and setClickListener store their value, set a dirty bit and
 * request a rebind. executeBindings then clears the bits and updates the label or attaches the
 * button handler again. The button always holds the same ClickHandler with source id 1, and that
 * handler calls whatever listener is stored at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import adapters.TextBindingAdapter;

public class SupportLinkListItemBinding extends ActionItemBinding implements callback.ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The icon has no binding tag, so it is found by id and placed in slot 3.
        viewIdMap.put(resources.ViewIds.iconImage, 3);
    }
    public SupportLinkListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the root ConstraintLayout, 1 the button, 2 the label text, 3 the icon,
        // matching the casts below.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4,
        includedLayouts, viewIdMap));
    }
    private SupportLinkListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
    Object[] bindings) {
        // localFieldCount is 0, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3], (MaterialButton) bindings[1], (AppCompatTextView) bindings[2]
        );
        // The root layout is not a superclass field, so it is taken from slot 0 and kept here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener6 = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending text or listener bits are replaced by the
                // full-rebind bit, which already covers both the label and the handler in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown variable ids fall through to return false and change nothing.
        if (resources.BindingVariables.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (resources.BindingVariables.text == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            // Bit 0x2 makes the next pass push the new text through TextBindingAdapter.setText.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(resources.BindingVariables.text);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Bit 0x1 triggers no view update in executeBindings(); the new listener takes effect on the next click.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(resources.BindingVariables.clickListener);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        View.OnClickListener clickListener = this.mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener != null
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // A null listener makes the click a no-op. Otherwise the clicked view is passed on
        // unchanged.
        if (clickListenerJavaLangObjectNull) {
            // method call
            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // text
        String text = this.mText;
        // Mask 0x6 means text or full rebind. Example: after setText alone the flags are 0x2, so
        // 0x2 & 0x6 updates the label, while 0x2 & 0x4 is 0 and the button handler is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

                // method call
                TextBindingAdapter.setText(labelText, text);
        }
        // Only a full rebind attaches clickListener6 again, since the handler object itself never
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {

                // method call
                actionButton.setOnClickListener(clickListener6);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): text
        flag 2 (0x4L): full rebind
    */

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including 0x1 from setClickListener, even
            // though that bit updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Final and created once; a different listener is swapped in through mClickListener, not by
     * replacing this handler.
     */
    private final android.view.View.OnClickListener clickListener6;
    private final ConstraintLayout rootLayout;
}
