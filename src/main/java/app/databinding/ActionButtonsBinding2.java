/*
 * Declares the view-binding contract for the action-buttons layout. It holds final references to
 * the inflated views and four bindable variables: disabled, checked and two click listeners. A
 * concrete subclass implements their setters to store the value and schedule a rebind. Callers get
 * an instance through inflate, which inflates the layout without a parent and lets the
 * data-binding runtime pick the binding class; they then set variables, and the runtime applies
 * them on the next binding pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatia.android.presentation.general.widgets.text.BodySecondarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.HeadingPrimarySmallTextView;
import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonsBinding2 extends ViewDataBinding {
    public final MaterialButton primaryButton;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final BodySecondarySmallTextView bodyText;
    public final HeadingPrimarySmallTextView headingText;
    public final RecyclerView itemList;
    public final NestedScrollView scrollView;
    public final View divider;
    /**
     * Nullable; the implementation unboxes it with safeUnbox, so null counts as false.
     */
    protected Boolean mDisabled;

    protected Boolean mChecked;

    public final MaterialButton secondaryButton;
    public final ProgressBar progressBar;


    /**
     * Read when a click happens rather than at bind time, so a replaced listener applies to the
     * next click without rebinding the buttons.
     */
    protected View.OnClickListener mPrimaryClickListener;

    protected View.OnClickListener mSecondaryClickListener;

    protected ActionButtonsBinding2(Object _bindingComponent, View _root,
                                   int _localFieldCount, MaterialButton primaryButton, ConstraintLayout contentLayout,
                                   ConstraintLayout footerLayout, BodySecondarySmallTextView bodyText,
                                   HeadingPrimarySmallTextView headingText, RecyclerView itemList,
                                   NestedScrollView scrollView, View divider, MaterialButton secondaryButton,
                                   ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.bodyText = bodyText;
        this.headingText = headingText;
        this.itemList = itemList;
        this.scrollView = scrollView;
        this.divider = divider;
        this.secondaryButton = secondaryButton;
        this.progressBar = progressBar;
    }

    public abstract void setDisabled(Boolean disabled);

    public abstract void setChecked(Boolean checked);

    public abstract void setSecondaryClickListener(View.OnClickListener secondaryClickListener);

    public abstract void setPrimaryClickListener(View.OnClickListener primaryClickListener);

    /**
     * Uses the process-wide default binding component, and the result is not attached to any
     * parent view.
     */
    public static ActionButtonsBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActionButtonsBinding2 inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent with attachToParent false, so the caller must add getRoot() to a
        // view hierarchy itself.
        return ViewDataBinding.<ActionButtonsBinding2>inflateInternal(inflater, GeneratedResources.LayoutIds.ACTION_BUTTONS, null, false, component);
    }

}
