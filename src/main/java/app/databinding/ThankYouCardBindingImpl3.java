/*
 * Binds a thank-you card: a CardThankYou gives an image URL for the thumbnail and a color for the
 * background, and the same card is handed to an included content layout that has its own binding.
 * The outer binding keeps the inner one in step, so invalidating, checking for pending work,
 * setting a lifecycle owner and running bindings all reach the included binding too. Only
 * setCardThankYou and invalidateAll mark the outer binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galdatia.android.domain.data.thankyou.CardThankYou;

import app.BR;
import app.R;
import app.adapters.BackgroundBindingAdapters;
import app.adapters.ColorUtils;
import viewbinding.ViewBindings;

public class ThankYouCardBindingImpl3 extends ThankYouCardBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots. The include sits inside the view at slot 2 (contentLayout), and its
        // binding lands in slot 4, built from view_thank_you_card_content.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2
            , new String[] {"view_thank_you_card_content"}
            , new int[] {4}
            , new int[] {R.layout.view_thank_you_card_content});
        // No views are found by id; all five slots come from tags and the include.
        sViewsWithIds = null;
    }
    // views
    private final com.google.android.material.card.MaterialCardView cardView;
    private final androidx.constraintlayout.widget.ConstraintLayout backgroundLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    private final app.databinding.ThankYouCardBinding2 includedCardContent;

    public ThankYouCardBindingImpl3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ThankYouCardBindingImpl3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the thumbnail, slot 3, is a public field. The card, background, content layout and
        // included binding are kept in private fields below.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            );
        this.thumbnail.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.backgroundLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.backgroundLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.includedCardContent = (app.databinding.ThankYouCardBinding2) bindings[4];
        // Makes the included binding a child of this binding.
        setContainedBinding(this.includedCardContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the inner binding here means a full refresh of the card also refreshes the
        // content layout.
        includedCardContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one has dirty bits.
        if (includedCardContent.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding gets the same owner as the outer one.
        includedCardContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.cardThankYou == variableId) {
            setCardThankYou((com.galdatia.android.domain.data.thankyou.CardThankYou) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardThankYou(CardThankYou CardThankYou) {
        this.cardThankYou = CardThankYou;
        synchronized(this) {
            // Bit 0x1 falls in mask 0x3, so the next pass reloads the image, resets the background
            // and passes the card on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cardThankYou);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read currentCardThankYou.imageUrl
        java.lang.String currentCardThankYouImageUrl = null;
        // read currentCardThankYou.backgroundColor
        int currentCardThankYouBackgroundColor = 0;
        // currentCardThankYou != null
        boolean cardThankYouJavaLangObjectNull = false;
        // currentCardThankYou
        com.galdatia.android.domain.data.thankyou.CardThankYou currentCardThankYou = cardThankYou;


        cardThankYouJavaLangObjectNull = (currentCardThankYou) != (null);
        // 0x3 is the card bit plus the setup bit 0x2. A null card leaves the URL null and the
        // color 0, and those are still applied.
        if ((dirtyFlags & 0x3L) != 0) {
            if (cardThankYouJavaLangObjectNull) {


                currentCardThankYouImageUrl = currentCardThankYou.getImageUrl();
                currentCardThankYouBackgroundColor = currentCardThankYou.getBackgroundColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                ViewBindings.loadImage(this.thumbnail, currentCardThankYouImageUrl, 0, null, false, false);
            // The card's color value goes through ColorUtils.getColor before it is set as the
            // background.
            BackgroundBindingAdapters.setBackground(this.backgroundLayout, ColorUtils.getColor(currentCardThankYouBackgroundColor));
                    // setting variable to inner binding component
                    this.includedCardContent.setCard(currentCardThankYou);
        }
        // Runs outside the flag checks, so the included binding executes its pending work on every
        // pass of this one, including right after setCard above.
        executeBindingsOn(this.includedCardContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardThankYou
        flag 1 (0x2L): null
    flag mapping end*/
}
