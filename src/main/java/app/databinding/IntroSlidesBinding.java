/*
 * Declares the abstract binding for a layout with title texts, a continue button, a slide pager, a
 * tab indicator and an optional close button. It also declares three variables: a label and two
 * click listeners. Callers obtain it through the static inflate methods, which inflate the
 * introSlides layout and cast the library's result to this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class IntroSlidesBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.galdatia.android.presentation.general.widgets.text.HeadingSecondarySmallTextView subtitleText;
    @NonNull
    public final com.galdatia.android.presentation.general.widgets.text.HeadingPrimarySmallTextView titleText;
    @NonNull
    public final com.galdatia.android.presentation.general.widgets.button.FilledButton continueButton;
    @NonNull
    public final com.galdatia.android.presentation.features.permission.view.IntroSlidesPager introPager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabIndicator;
    protected View.OnClickListener mSecondaryClickListener;
    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    /**
     * Written by setLabel in the subclass.
     */
    protected String mLabel;
    protected View.OnClickListener mPrimaryClickListener;

    protected IntroSlidesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.galdatia.android.presentation.general.widgets.text.HeadingSecondarySmallTextView subtitleText
        , com.galdatia.android.presentation.general.widgets.text.HeadingPrimarySmallTextView titleText
        , com.galdatia.android.presentation.general.widgets.button.FilledButton continueButton
        , com.galdatia.android.presentation.features.permission.view.IntroSlidesPager introPager
        , com.google.android.material.tabs.TabLayout tabIndicator
        , androidx.appcompat.widget.AppCompatImageView closeButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.continueButton = continueButton;
        this.introPager = introPager;
        this.tabIndicator = tabIndicator;
        this.closeButton = closeButton;
    }
    /**
     * Implemented by the subclass, which decides whether setting a value schedules a rebind.
     */
    public abstract void setSecondaryClickListener(@Nullable View.OnClickListener SecondaryClickListener);
    public abstract void setLabel(@Nullable String Label);
    public abstract void setPrimaryClickListener(@Nullable View.OnClickListener PrimaryClickListener);

    @NonNull
    public static IntroSlidesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IntroSlidesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // The cast succeeds only if the introSlides layout is bound to this class; otherwise it
        // throws ClassCastException.
        return (IntroSlidesBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, GeneratedResources.LayoutIds.introSlides, root, attachToRoot, bindingComponent);
    }

}
