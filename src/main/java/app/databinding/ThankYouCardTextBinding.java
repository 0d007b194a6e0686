/*
 * Binds a thank-you card's text. One card variable supplies the donee name, official name, title
 * and message, and an official-name flag shows or hides the detail line. setCard stores the card,
 * marks bit 0x1 and requests a rebind. executeBindings takes and clears the bits under the lock
 * and, if the card or full-rebind bit is set, writes all four texts together. There is no click
 * handling and no observed field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;
import com.galdatia.android.domain.data.thankyou.CardThankYou;
import com.galdatia.android.presentation.general.widgets.text.BodyPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.BodyPrimaryXXSmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumBoldTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryLargeCaveatTextView;
import resources.BR;
import viewbinding.ViewBindings;

public class ThankYouCardTextBinding extends ThankYouCardBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * With no view-id map and no includes, mapBindings finds all five views by their tags, which
     * the constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    
    // 0x1: card changed, 0x2: full rebind
    private long dirtyFlags;

    private ThankYouCardTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindingRoot) {
        super(bindingComponent, root, 0
                , (BodyPrimaryXXSmallTextView) bindingRoot[3]
                , (LabelSecondaryLargeCaveatTextView) bindingRoot[4]
                , (BodyPrimaryMediumTextView) bindingRoot[2]
                , (LabelPrimaryMediumBoldTextView) bindingRoot[1]
                , (ConstraintLayout) bindingRoot[0]
                );
        // Starting with every bit set makes the binding report pending work before invalidateAll
        // narrows it to 0x2.
        this.dirtyFlags = -1L;
        this.caveatText.setTag(null);
        this.detailText.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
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
        if (BR.card == variableId) {
            setCard((com.galdatia.android.domain.data.thankyou.CardThankYou) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable com.galdatia.android.domain.data.thankyou.CardThankYou Card) {
        this.thankYouCard = Card;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // All locals default to null or false, so a null card binds null into each text and hides
        // the detail line.
        com.galdatia.android.domain.data.thankyou.CardThankYou card = this.thankYouCard;
        java.lang.String cardOfficialName = null;
        java.lang.String cardTitle = null;
        boolean cardHasOfficialName = false;
        java.lang.String cardDoneeName = null;
        java.lang.String cardMessage = null;

        // 0x3 covers card (0x1) or full rebind (0x2). Since these are the only two bits, any
        // pending pass rewrites every text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (card != null) {
                    cardDoneeName = card.getDoneeName();
                    cardOfficialName = card.getOfficialName();
                    cardTitle = card.getTitle();
                    cardMessage = card.getMessage();
                    cardHasOfficialName = card.hasOfficialName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.caveatText, cardDoneeName);
            // The official name is written even when the flag on the next line hides the detail
            // view.
            TextBindingAdapter.setText(this.detailText, cardOfficialName);
            ViewBindings.setVisibleIf(this.detailText, cardHasOfficialName);
            TextBindingAdapter.setText(this.messageText, cardMessage);
            TextBindingAdapter.setText(this.titleText, cardTitle);
        }
    }

    public ThankYouCardTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots, with the container root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
}
