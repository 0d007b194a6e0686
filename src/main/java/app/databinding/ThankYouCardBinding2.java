/*
 * Abstract binding for a thank-you card layout that keeps five view references, passed in by a
 * concrete subclass, plus one CardThankYou variable. The views are assigned once in the
 * constructor, while the card arrives later through the abstract setCard. Filling the text views
 * from the card is therefore up to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.domain.data.thankyou.CardThankYou;
import com.galdatia.android.presentation.general.widgets.text.BodyPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.BodyPrimaryXXSmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumBoldTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryLargeCaveatTextView;

public abstract class ThankYouCardBinding2 extends ViewDataBinding {

        public final com.galdatia.android.presentation.general.widgets.text.BodyPrimaryXXSmallTextView detailText;
        public final com.galdatia.android.presentation.general.widgets.text.LabelSecondaryLargeCaveatTextView caveatText;
        public final com.galdatia.android.presentation.general.widgets.text.BodyPrimaryMediumTextView messageText;
        public final com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumBoldTextView titleText;
  
        public final androidx.constraintlayout.widget.ConstraintLayout container;
        // variables
    protected CardThankYou thankYouCard;

        /**
         * Four text views and the container are passed in this order. All five parameter types
         * differ, so a misplaced argument fails to compile.
         */
        protected ThankYouCardBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , BodyPrimaryXXSmallTextView detailText
            , LabelSecondaryLargeCaveatTextView caveatText
            , BodyPrimaryMediumTextView messageText
            , LabelPrimaryMediumBoldTextView titleText
            , ConstraintLayout container
    ) {
            super(_bindingComponent, _root, _localFieldCount);
            this.detailText = detailText;
            this.caveatText = caveatText;
            this.messageText = messageText;
            this.titleText = titleText;
            this.container = container;
            }

        public abstract void setCard(CardThankYou card);
}
