/*
 * Declares the abstract data-binding base for the bottom navigation layout. It holds final
 * references to the layout's views, plus two click listeners and two Boolean states, and leaves
 * the four setters to a concrete subclass. Callers create it through the static inflate methods,
 * which cast whatever ViewDataBinding.inflateInternal returns for the bottomNavigationLayout id.
 * They then assign variables through the abstract setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdatia.android.presentation.general.widgets.BottomNavigationBar;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryMediumTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

abstract public class BottomNavigationLayoutBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Only subclasses can read or write the four protected variables, since nothing in this class
     * touches them.
     */
    protected View.OnClickListener listener;

    protected View.OnClickListener secondaryListener;

    /**
     * Boxed Boolean, so null is a third possible value besides true and false, and unboxing a null
     * here would throw a NullPointerException.
     */
    protected Boolean enabledState;

    protected Boolean visibleState;

    /**
     * Every view field is final and set once in the constructor, so each keeps pointing at the
     * same view for the binding's whole life.
     */
    public final ConstraintLayout mainLayout;

    public final BottomNavigationBar bottomNavigationBar;

    public final BottomNavigationBar secondaryBottomNavigationBar;

    public final CardView cardView;

    public final ConstraintLayout contentLayout;

    public final MaterialButton primaryButton;

    public final ConstraintLayout bodyLayout;

    public final ShapeableImageView imageView;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final TextView detailText;

    public final MaterialButton secondaryButton;

    public final MaterialButton tertiaryButton;

    public final LabelSecondaryMediumTextView secondaryLabel;

    public final LabelPrimaryLargeTextView primaryLabel;

    /**
     * bindingComponent, root and localFieldCount go straight to ViewDataBinding, and the view
     * arguments are only stored, in the same order as the fields.
     */
    protected BottomNavigationLayoutBinding(Object bindingComponent,
    View root,
    int localFieldCount, ConstraintLayout mainLayout, BottomNavigationBar bottomNavigationBar,
    BottomNavigationBar secondaryBottomNavigationBar, CardView cardView, ConstraintLayout contentLayout,
    MaterialButton primaryButton, ConstraintLayout bodyLayout, ShapeableImageView imageView, TextView primaryText,
    TextView secondaryText, TextView detailText, MaterialButton secondaryButton, MaterialButton tertiaryButton,
    LabelSecondaryMediumTextView secondaryLabel, LabelPrimaryLargeTextView primaryLabel) {
        super(bindingComponent, root, localFieldCount);
        this.mainLayout = mainLayout;
        this.bottomNavigationBar = bottomNavigationBar;
        this.secondaryBottomNavigationBar = secondaryBottomNavigationBar;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.primaryButton = primaryButton;
        this.bodyLayout = bodyLayout;
        this.imageView = imageView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.detailText = detailText;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.secondaryLabel = secondaryLabel;
        this.primaryLabel = primaryLabel;
    }

    /**
     * Uses the default binding component from DataBindingUtil, so this overload needs nothing but
     * an inflater.
     */
    public static BottomNavigationLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BottomNavigationLayoutBinding inflate(LayoutInflater inflater,
    Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the inflated root is not added to any
        // view group and gets no layout parameters from a parent. The caller must attach getRoot()
        // itself.
        return (BottomNavigationLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, resources.LayoutIds.bottomNavigationLayout,
        null, false, bindingComponent);
    }

    /**
     * Abstract here, so the concrete subclass decides how each value reaches the views.
     */
    public abstract void setEnabledState(Boolean EnabledState);

    public abstract void setVisibleState(Boolean VisibleState);

    public abstract void setListener(View.OnClickListener Listener);

    public abstract void setSecondaryListener(View.OnClickListener SecondaryListener);
}
