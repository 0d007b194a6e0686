/*
 * Declares the views and variables of the scroll_content layout: a header, scrolling content with
 * a RecyclerView, separators, an overlay, a loading bar and two buttons. Callers set the loading
 * flag, the enabled flag and the two click listeners through the abstract setters, and a concrete
 * binding turns them into view state. inflate creates the layout detached from any parent through
 * the data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatia.android.presentation.general.widgets.text.HeadingPrimarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumLightTextView;
import com.google.android.material.button.MaterialButton;
import generatedresources.LayoutIds;

public abstract class ScrollContentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LabelPrimaryMediumLightTextView actionButton;
    @NonNull
    public final MaterialButton btnContinue;
    @NonNull
    public final ConstraintLayout contentConstraintLayout;
    @NonNull
    public final NestedScrollView contentScrollView;
    @NonNull
    public final HeadingPrimarySmallTextView headerLabel;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View topSeparator;
    @NonNull
    public final View bottomSeparator;
    @NonNull
    public final View emptyView;
    @NonNull
    public final View overlay;
    @NonNull
    public final LabelPrimaryMediumLightTextView footerLabel;
    /**
     * setOnPrimaryClick stores the listener here. ScrollContentBindingImpl reads it only when a
     * click arrives and does not install it on a view directly.
     */
    @Nullable
    protected View.OnClickListener primaryClickListener;
    @Nullable
    protected View.OnClickListener secondaryClickListener;
    /**
     * These Boolean fields are boxed and may be null. ScrollContentBindingImpl unboxes them with
     * safeUnbox, which treats null as false.
     */
    @Nullable
    protected Boolean loadingFlag;
    @Nullable
    protected Boolean enabledFlag;
    @NonNull
    public final MaterialButton footerActionButton;

    /**
     * The subclass must pass the mapped views in exactly this parameter order, because each one is
     * stored straight into the matching field.
     */
    protected ScrollContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LabelPrimaryMediumLightTextView actionButton
        , MaterialButton btnContinue
        , ConstraintLayout contentConstraintLayout
        , NestedScrollView contentScrollView
        , HeadingPrimarySmallTextView headerLabel
        , ProgressBar loadingBar
        , RecyclerView recyclerView
        , View topSeparator
        , View bottomSeparator
        , View emptyView
        , View overlay
        , LabelPrimaryMediumLightTextView footerLabel
        , MaterialButton footerActionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.btnContinue = btnContinue;
        this.contentConstraintLayout = contentConstraintLayout;
        this.contentScrollView = contentScrollView;
        this.headerLabel = headerLabel;
        this.loadingBar = loadingBar;
        this.recyclerView = recyclerView;
        this.topSeparator = topSeparator;
        this.bottomSeparator = bottomSeparator;
        this.emptyView = emptyView;
        this.overlay = overlay;
        this.footerLabel = footerLabel;
        this.footerActionButton = footerActionButton;
    }

    public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScrollContentBinding inflate(
        @NonNull LayoutInflater inflater,  @Nullable Object component) {
        // Inflates with no parent and attachToParent set to false, so the caller attaches the
        // returned root itself.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.scroll_content, null, false, component);
    }

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setOnPrimaryClick(@Nullable View.OnClickListener onPrimaryClick);

    public abstract void setOnSecondaryClick(@Nullable View.OnClickListener onSecondaryClick);

    public abstract void setEnabled(@Nullable Boolean enabled);

}
