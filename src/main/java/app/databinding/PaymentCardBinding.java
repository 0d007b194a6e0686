/*
 * Binds a selectable payment card from its text, selection, checked state, card brand and click
 * listener. These decide the title, which sections show, the card's stroke colour and the brand
 * icon. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings clears those bits and adds bits of its own to track which derived values the
 * selected and checked states need. It then updates only the views whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.domain.data.payment.CardBrand;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;
import com.google.android.material.card.MaterialCardView;

import app.databinding.callback.ClickHandler;
import textbinding.TextBindingAdapter;
import viewbinding.ViewBindings;

public class PaymentCardBinding extends CardItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final MaterialCardView cardView;
    private final ConstraintLayout rootLayout;
    /**
     * A single callback with source id 1, attached to the action container.
     */
    private final View.OnClickListener mCallback5;
    /**
     * Bits mark 0x1 primary text, 0x2 secondary text, 0x4 checked, 0x8 card brand, 0x10 selected,
     * 0x20 click listener and 0x40 full invalidation. Higher bits are set only inside
     * executeBindings.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // There are no included layouts. Six views carry no bound values and are found by id into
        // slots 8 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(GeneratedResources.ViewIds.container, 8);
        sViewsWithIds.put(GeneratedResources.ViewIds.divider, 9);
        sViewsWithIds.put(GeneratedResources.ViewIds.iconImage, 10);
        sViewsWithIds.put(GeneratedResources.ViewIds.messageText, 11);
        sViewsWithIds.put(GeneratedResources.ViewIds.badgeImage, 12);
        sViewsWithIds.put(GeneratedResources.ViewIds.amountText, 13);
    }

    /**
     * The 0 passed up means no local fields are observed, which is why onFieldChange always
     * returns false.
     */
    private PaymentCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[8]
                , (LabelPrimaryMediumTextView) bindings[4]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[7]
                , (AppCompatImageView) bindings[12]
                , (TextView) bindings[13]
                , (ConstraintLayout) bindings[2]
                , (AppCompatImageView) bindings[10]
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[11]
                , (View) bindings[9]
                , (AppCompatImageView) bindings[3]);
        this.mDirtyFlags = -1L;
        titleText.setTag(null);
        label.setTag(null);
        rowLayout.setTag(null);
        actionContainer.setTag(null);
        detailsLayout.setTag(null);
        brandImage.setTag(null);
        // Slot 0 is the root layout and slot 1 the card view whose stroke colour executeBindings
        // sets. Both are kept privately.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        cardView = (MaterialCardView) bindings[1];
        cardView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Marks every binding dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask tested in executeBindings, so it forces every branch to
            // run.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true if there are bindings still to apply.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the dirty variables to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String primaryText = this.primaryText;
        String secondaryText = this.secondaryText;
        Boolean checked = this.checked;
        CardBrand cardBrand = this.cardBrand;
        Boolean selected = this.selected;
        // Re-formats the title whenever either text changes, with primaryText and secondaryText as
        // the two format arguments of cardTitleFormat.
        String titleTextValue = (dirtyFlags & 0x43L) != 0
                ? titleText.getResources().getString(GeneratedResources.StringIds.cardTitleFormat, primaryText, secondaryText)
                : null;
        // 0x54 covers checked, selected or a full invalidation, the inputs of section visibility
        // and stroke colour. A null selected unboxes to false.
        long selectedDirty = dirtyFlags & 0x54L;
        boolean isSelected;
        boolean notSelected;
        // bits above 0x40 mark which derived values below need computing
        if (selectedDirty != 0) {
            isSelected = ViewDataBinding.safeUnbox(selected);
            if (selectedDirty != 0) {
                // 0x1000 records a selected card and 0x800 an unselected one.
                dirtyFlags |= isSelected ? 0x1000L : 0x800L;
            }
            notSelected = !isSelected;
            if ((dirtyFlags & 0x54L) != 0) {
                // An unselected card adds 0x4100, whose 0x100 asks for notChecked. A selected card
                // adds 0x2080, whose 0x2000 asks for the checked stroke colour.
                dirtyFlags |= notSelected ? 0x4100L : 0x2080L;
            }
        } else {
            notSelected = false;
            isSelected = false;
        }
        boolean notChecked;
        int checkedStrokeColor;
        // isChecked is needed when 0x1000 or 0x100 ask for notChecked, or 0x2000 asks for the
        // stroke colour. A null checked unboxes to false.
        if ((dirtyFlags & 0x3100L) != 0) {
            boolean isChecked = ViewDataBinding.safeUnbox(checked);
            if ((dirtyFlags & 0x2000L) != 0) {
                dirtyFlags |= isChecked ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x1100L) != 0) {
                notChecked = !isChecked;
            } else {
                notChecked = false;
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                MaterialCardView strokeView;
                int strokeColorRes;
                // For a selected card the stroke colour is colorChecked when checked and
                // colorDefault otherwise, resolved against the card view.
                if (isChecked) {
                    strokeView = cardView;
                    strokeColorRes = GeneratedResources.ColorIds.colorChecked;
                } else {
                    strokeView = cardView;
                    strokeColorRes = GeneratedResources.ColorIds.colorDefault;
                }
                checkedStrokeColor = getColorFromResource(strokeView, strokeColorRes);
            } else {
                checkedStrokeColor = 0;
            }
        } else {
            notChecked = false;
            checkedStrokeColor = 0;
        }
        long strokeDirty = dirtyFlags & 0x54L;
        int strokeColor;
        boolean showLabel;
        boolean showDetails;
        if (strokeDirty != 0) {
            // Unselected and unchecked shows the label, hides the details and uses
            // colorUnselected. Selected and unchecked hides the label, shows the details and uses
            // colorDefault. Selected and checked hides both and uses colorChecked.
            showLabel = notSelected ? notChecked : false;
            showDetails = isSelected ? notChecked : false;
            strokeColor = notSelected
                    ? getColorFromResource(cardView, GeneratedResources.ColorIds.colorUnselected)
                    : checkedStrokeColor;
        } else {
            showLabel = false;
            showDetails = false;
            strokeColor = 0;
        }

        if ((dirtyFlags & 0x43L) != 0) {
            TextBindingAdapter.setText(this.titleText, titleTextValue);
        }
        if (strokeDirty != 0) {
            ViewBindings.setVisibleIf(this.label, showLabel);
            ViewBindings.setVisibleIf(this.detailsLayout, showDetails);
            this.cardView.setStrokeColor(strokeColor);
        }
        // rowLayout follows the boxed checked value directly, so it changes only on a checked
        // change or a full invalidation.
        if ((dirtyFlags & 0x44L) != 0) {
            ViewBindings.setVisibleIf(this.rowLayout, checked);
        }
        // The listener is attached once. handleClick reads clickListener at click time, which is
        // why 0x20 is never tested here.
        if ((dirtyFlags & 0x40L) != 0) {
            this.actionContainer.setOnClickListener(mCallback5);
        }
        // The brand icon is refreshed only on a brand change or a full invalidation.
        if ((dirtyFlags & 0x48L) != 0) {
            ViewBindings.setCardBrandIcon(this.brandImage, cardBrand);
        }
    }

    /**
     * Sets a layout variable by id; returns false for an unknown id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The click listener is registered under the cardClickListener id rather than
        // clickListener. An unknown id returns false, and a mistyped value fails its cast.
        boolean variableSet = true;
        if (GeneratedResources.BindingVariables.primaryText == variableId) {
            setPrimaryText((java.lang.String) variable);
        } else if (GeneratedResources.BindingVariables.secondaryText == variableId) {
            setSecondaryText((java.lang.String) variable);
        } else if (GeneratedResources.BindingVariables.checked == variableId) {
            setChecked((java.lang.Boolean) variable);
        } else if (GeneratedResources.BindingVariables.cardBrand == variableId) {
            setCardBrand((com.galdatia.android.domain.data.payment.CardBrand) variable);
        } else if (GeneratedResources.BindingVariables.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else if (GeneratedResources.BindingVariables.cardClickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the variable value
     */
    @Override
    public void setCardBrand(com.galdatia.android.domain.data.payment.CardBrand CardBrand) {
        this.cardBrand = CardBrand;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(GeneratedResources.BindingVariables.cardBrand);
        super.requestRebind();
    }

    /**
     * Sets the variable value
     */
    @Override
    public void setChecked(java.lang.Boolean Checked) {
        this.checked = Checked;
        synchronized (this) {
            // Marks 0x4, which re-runs section visibility, stroke colour and rowLayout but leaves
            // the title alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(GeneratedResources.BindingVariables.checked);
        super.requestRebind();
    }

    /**
     * Sets the variable value
     */
    @Override
    public void setPrimaryText(java.lang.String PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(GeneratedResources.BindingVariables.primaryText);
        super.requestRebind();
    }

    /**
     * Sets the variable value
     */
    @Override
    public void setSelected(java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            // Marks 0x10, which re-runs section visibility and stroke colour but not the title or
            // rowLayout.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(GeneratedResources.BindingVariables.selected);
        super.requestRebind();
    }

    /**
     * Sets the variable value
     */
    @Override
    public void setSecondaryText(java.lang.String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(GeneratedResources.BindingVariables.secondaryText);
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(GeneratedResources.BindingVariables.cardClickListener);
        super.requestRebind();
    }

    /**
     * This layout observes no fields, so nothing changes here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards clicks to the click listener.
     */
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // With no listener set, taps on the action container are ignored.
        android.view.View.OnClickListener callbackClickListenerNonNull1 = this.clickListener;
        if (callbackClickListenerNonNull1 != null) {
            callbackClickListenerNonNull1.onClick(callbackArg_0);
        }
    }

    public PaymentCardBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the inflated tree into 14 slots, indices 0 to 13, before the private constructor
        // casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
}
