/*
 * Binds a recent gift row: a RecentGift supplies an amount, a name and a date shown in three text
 * views, and two views forward clicks to one shared click listener. Setters mark bits in
 * mDirtyFlags and request a rebind, and executeBindings later updates only what those bits cover.
 * No LiveData is observed, so the views change only when setRecentGift is called again or the
 * binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galdatia.android.domain.data.RecentGift;

import app.BR;
import app.R;
import app.adapters.BindingAdapters;
import viewbinding.ViewBindings;

public class ItemRecentGiftBindingImpl extends RecentGiftItemBinding implements app.callback.ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 8 of the bindings array are these views, found by id; slots 0 to 5 are tagged
        // views.
        sViewsWithIds.put(R.id.recent_gift_icon, 6);
        sViewsWithIds.put(R.id.recent_gift_label, 7);
        sViewsWithIds.put(R.id.recent_gift_divider, 8);
    }
    private final View.OnClickListener mOnRepeatClickListener;
    private final View.OnClickListener mOnDetailsClickListener;

    public ItemRecentGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the total number of slots, 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemRecentGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0, because nothing here is observed; onFieldChange is empty to
        // match.
        super(bindingComponent, root, 0
            , (com.galdatia.android.presentation.general.widgets.text.HeadingPrimaryLargeTextView) bindings[2]
            , (com.galdatia.android.presentation.general.widgets.text.LabelPrimarySmallTextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.galdatia.android.presentation.general.widgets.text.LabelTertiaryMediumLightTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.galdatia.android.presentation.general.widgets.HorizontalRule) bindings[8]
            , (com.galdatia.android.presentation.general.widgets.text.LabelSecondarySmallTextView) bindings[4]
            );
        this.titleText.setTag(null);
        this.cardView.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.rootLayout.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        // listeners
        mOnRepeatClickListener = new app.callback.ClickHandler(this, 2);
        mOnDetailsClickListener = new app.callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the setup bit and lies within mask 0x6, so a full invalidate both rebinds
                // the gift fields and wires the listeners and the line count.
                mDirtyFlags = 0x4L;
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
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.recentGift == variableId) {
            setRecentGift((com.galdatia.android.domain.data.RecentGift) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 is in no mask used by executeBindings, so a new listener causes no view
            // work; handleClick reads the field when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setRecentGift(RecentGift RecentGift) {
        this.recentGift = RecentGift;
        synchronized(this) {
            // Bit 0x2 falls in mask 0x6, so the next pass reads the gift again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.recentGift);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases pass the clicked view to the same clickListener, which can tell the two
        // clicks apart by that view. With no listener set, the click is dropped.
        switch(sourceId) {
            case 2: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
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
        // field currentRecentGift.giftAmount
        double currentRecentGiftGiftAmount = 0;
        // field currentRecentGift.giftDate
        long currentRecentGiftGiftDate = 0;
        // field currentRecentGift.doneeName
        java.lang.String currentRecentGiftDoneeName = null;
        // currentRecentGift != null
        boolean recentGiftJavaLangObjectNull = false;
        // currentRecentGift
        RecentGift currentRecentGift = recentGift;


        // With recentGift null, the three values keep their defaults of 0, 0 and null and are
        // still passed to the views.
        recentGiftJavaLangObjectNull = (currentRecentGift) != (null);
        // 0x6 is 0x2 plus 0x4. Example: setClickListener alone leaves the flags at 0x1, and 0x1
        // and 0x6 is zero, so no field is read or set.
        if ((dirtyFlags & 0x6L) != 0) {
            if (recentGiftJavaLangObjectNull) {


                currentRecentGiftGiftAmount = currentRecentGift.getGiftAmount();
                currentRecentGiftGiftDate = currentRecentGift.getGiftDate();
                currentRecentGiftDoneeName = currentRecentGift.getDoneeName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // titleText receives the numeric amount, amountText the donee name, and noteText the
            // elapsed time derived from giftDate.
            ViewBindings.setAmountText(this.titleText, currentRecentGiftGiftAmount);
            BindingAdapters.setText(this.amountText, currentRecentGiftDoneeName);
            ViewBindings.setElapsedTime(this.noteText, currentRecentGiftGiftDate);
        }
        // The listeners and the fixed two-line count on amountText are applied once per full
        // invalidate, not on every data change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardView.setOnClickListener(mOnDetailsClickListener);
            ViewBindings.setFixedLineCount(this.amountText, 2);
            this.dateText.setOnClickListener(mOnRepeatClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): recentGift
        flag 2 (0x4L): null
    flag mapping end*/
}
