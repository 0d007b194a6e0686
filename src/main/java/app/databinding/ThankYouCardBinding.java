/*
 * Base binding for a thank-you card layout. It stores only the card variable, which starts null,
 * and no views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ThankYouCardBinding extends ViewDataBinding {

    protected com.galdatia.android.domain.data.thankyou.ThankYouCard card;

    protected ThankYouCardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
