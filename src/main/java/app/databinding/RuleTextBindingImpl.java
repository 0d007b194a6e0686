/*
 * Binds two Boolean flags to start icons on two text views and routes clicks from four views to
 * three listeners. Each setter stores its value, ORs a bit into dirtyFlags and requests a rebind;
 * the bits are 0x1 firstFlag, 0x2 thirdClickListener, 0x4 secondFlag, 0x8 firstClickListener and
 * 0x10 secondClickListener. invalidateAll sets 0x20 for a full pass. executeBindings takes and
 * clears the bits under the lock, redraws an icon only when its flag bit or 0x20 is set, and
 * attaches click handlers only on a full pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.general.widgets.HorizontalRule;
import com.galdatia.android.presentation.general.widgets.text.BodyPrimaryMediumTextView;

import adapters.TextBindingAdapter;
import app.BR;
import app.R;
import callback.ClickHandler;
import compat.ContextUtils;

public class RuleTextBindingImpl extends RuleTextBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // divider is found by id into slot 4. The other slots are found by binding tag: root 0,
        // inner layout 1, firstText 2, secondText 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 4);
    }

    private final ConstraintLayout mboundView0;
    private final ConstraintLayout mboundView1;

    /**
     * Source id 1, attached to the root layout, which handleClick routes to thirdClickListener.
     */
    @NonNull
    private final View.OnClickListener mCallback7;

    /**
     * Source id 4, attached to secondText, which handleClick routes to secondClickListener.
     */
    @NonNull
    private final View.OnClickListener mCallback10;

    /**
     * Source id 3, attached to firstText, which handleClick routes to firstClickListener.
     */
    @NonNull
    private final View.OnClickListener mCallback9;

    /**
     * Source id 2, attached to the inner layout mboundView1, which handleClick also routes to
     * thirdClickListener.
     */
    @NonNull
    private final View.OnClickListener mCallback8;
    /**
     * Starts with all bits set, then is replaced by 0x20 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public RuleTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RuleTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BodyPrimaryMediumTextView) bindings[2],
                (BodyPrimaryMediumTextView) bindings[3],
                (HorizontalRule) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        // divider keeps its tag, because it was located by id rather than by a binding tag.
        firstText.setTag(null);
        secondText.setTag(null);
        setRootTag(root);
        mCallback7 = new ClickHandler(this, 1);
        mCallback10 = new ClickHandler(this, 4);
        mCallback9 = new ClickHandler(this, 3);
        mCallback8 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock, so a setter that runs during this pass
        // sets its bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean firstFlag = this.firstFlag;
        Boolean secondFlag = this.secondFlag;
        Drawable firstFlagDrawable = null;
        Drawable secondFlagDrawable = null;

        // 0x21 means firstFlag changed or a full rebind was requested. For example,
        // setFirstFlag(true) leaves the flags at 0x1, and 0x1 & 0x21 = 0x1, so the on icon is
        // loaded; flags of 0x8 alone skip this block.
        long dirtyFlagsAndFirstFlag = dirtyFlags & 0x21L;
        if (dirtyFlagsAndFirstFlag != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset flag shows the off icon.
            boolean androidxDatabindingViewDataBindingSafeUnboxFirstFlag1 = safeUnbox(firstFlag);
            if (dirtyFlagsAndFirstFlag != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxFirstFlag1) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if (androidxDatabindingViewDataBindingSafeUnboxFirstFlag1) {
                firstFlagDrawable = ContextUtils.getDrawable(
                        this.firstText.getContext(),
                        R.drawable.first_text_icon_on);
            } else {
                firstFlagDrawable = ContextUtils.getDrawable(
                        this.firstText.getContext(),
                        R.drawable.first_text_icon_off);
            }
        }

        // Same rule for secondFlag, with mask 0x24 (bit 0x4 or a full rebind).
        long dirtyFlagsAndSecondFlag = dirtyFlags & 0x24L;
        if (dirtyFlagsAndSecondFlag != 0L) {
            boolean androidxDatabindingViewDataBindingSafeUnboxSecondFlag = safeUnbox(secondFlag);
            if (dirtyFlagsAndSecondFlag != 0L) {
                if (androidxDatabindingViewDataBindingSafeUnboxSecondFlag) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if (androidxDatabindingViewDataBindingSafeUnboxSecondFlag) {
                secondFlagDrawable = ContextUtils.getDrawable(
                        this.secondText.getContext(),
                        R.drawable.second_text_icon_on);
            } else {
                secondFlagDrawable = ContextUtils.getDrawable(
                        this.secondText.getContext(),
                        R.drawable.second_text_icon_off);
            }
        }
        // 0x20 is only set by invalidateAll, so listeners are bound once per full rebind
        if ((dirtyFlags & 0x20L) != 0L) {
            this.mboundView0.setOnClickListener(this.mCallback7);
            this.mboundView1.setOnClickListener(this.mCallback8);
            this.firstText.setOnClickListener(this.mCallback9);
            this.secondText.setOnClickListener(this.mCallback10);
        }
        // This guard must match the one that loaded the drawable. Without it, a pass caused only
        // by a listener change would set a null start drawable and erase the icon.
        if ((dirtyFlags & 0x21L) != 0L) {
            TextBindingAdapter.setDrawableStart(this.firstText, firstFlagDrawable);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            TextBindingAdapter.setDrawableStart(this.secondText, secondFlagDrawable);
        }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Ids 1 and 2 both forward to thirdClickListener, so the two containers share one
        // listener; ids 3 and 4 serve the two text views. A null listener makes the click a no-op.
        switch (sourceId) {
            case 1: {
                View.OnClickListener firstClickListener = this.thirdClickListener;
                if (firstClickListener != null) {
                    firstClickListener.onClick(view);
                }
                break;
            }
            case 2: {
                View.OnClickListener secondClickListener = this.thirdClickListener;
                if (secondClickListener != null) {
                    secondClickListener.onClick(view);
                }
                break;
            }
            case 3: {
                View.OnClickListener firstClickListener = this.firstClickListener;
                if (firstClickListener != null) {
                    firstClickListener.onClick(view);
                }
                break;
            }
            case 4:
                View.OnClickListener secondClickListener = this.secondClickListener;
                if (secondClickListener != null) {
                    secondClickListener.onClick(view);
                }
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and after any setter until the next
            // pass.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 falls inside both icon masks and the listener
            // mask and so already covers every update.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int variableId, Object boundObject, int variable) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for BR ids this layout does not declare, so the caller knows the value was
        // not applied.
        if (BR.firstFlag == variableId) {
            setFirstFlag((Boolean) variable);
        } else if (BR.thirdClickListener == variableId) {
            setThirdClickListener((View.OnClickListener) variable);
        } else if (BR.secondFlag == variableId) {
            setSecondFlag((Boolean) variable);
        } else if (BR.firstClickListener == variableId) {
            setFirstClickListener((View.OnClickListener) variable);
        } else if (BR.secondClickListener == variableId) {
            setSecondClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFirstFlag(@Nullable Boolean item) {
        // The field is set before the bit, so the scheduled pass reads the new flag; null is later
        // unboxed as false.
        this.firstFlag = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.firstFlag);
        super.requestRebind();
    }

    @Override
    public void setSecondFlag(@Nullable Boolean item) {
        this.secondFlag = item;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.secondFlag);
        super.requestRebind();
    }

    @Override
    public void setFirstClickListener(@Nullable View.OnClickListener item) {
        // Bit 0x8 triggers a pass that changes no views; handleClick picks up the new listener on
        // the next click of firstText.
        this.firstClickListener = item;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.firstClickListener);
        super.requestRebind();
    }

    @Override
    public void setSecondClickListener(@Nullable View.OnClickListener item) {
        // Bit 0x10 likewise changes no views; the listener is read when secondText is clicked.
        this.secondClickListener = item;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.secondClickListener);
        super.requestRebind();
    }

    @Override
    public void setThirdClickListener(@Nullable View.OnClickListener item) {
        // Bit 0x2 changes no views; both container handlers read this field when clicked.
        this.thirdClickListener = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.thirdClickListener);
        super.requestRebind();
    }
}
