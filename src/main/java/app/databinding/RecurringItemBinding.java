/*
 * Abstract binding for one option row with a label, a divider and a description view. It holds
 * text, a click listener and a checked flag, which a concrete subclass binds through the three
 * abstract setters. EditRecurringBinding2 includes three of these rows and sets text and checked
 * on each during a full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumLightTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryMediumTextView;

public abstract class RecurringItemBinding extends ViewDataBinding {

        public final com.galdatia.android.presentation.general.widgets.text.LabelSecondaryMediumTextView label;
        public final android.view.View divider;
        public final com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumLightTextView description;
        // variables
    protected String text;

    protected View.OnClickListener clickListener;

    /**
     * A Boolean object, so null is a third state besides true and false. The shown callers pass
     * only Boolean.TRUE or Boolean.FALSE.
     */
    protected Boolean checked;

        protected RecurringItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LabelSecondaryMediumTextView label
            , View divider
            , LabelPrimaryMediumLightTextView description
        ) {
            super(_bindingComponent, _root, _localFieldCount);
            this.label = label;
            this.divider = divider;
            this.description = description;
            }

        public abstract void setChecked(Boolean checked);

        public abstract void setClickListener(View.OnClickListener clickListener);

        public abstract void setText(String text);
}
