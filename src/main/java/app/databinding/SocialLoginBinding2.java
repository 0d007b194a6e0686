/*
 * An abstract binding for the social_login layout. It exposes heading, title, subtitle and footer
 * text views, three SocialAuthButton views and one FacebookLoginButton, plus the root
 * ConstraintLayout and the LinearLayoutCompat that holds the buttons. It stores a button label, a
 * message text and three click listeners for subclass setters to apply. The ten views arrive once
 * through the constructor and sit in final fields, so only the five variables change afterward.
 * Instances come from the static inflate methods, which resolve the layout id through
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.features.auth.view.FacebookLoginButton;
import com.galdatia.android.presentation.general.widgets.button.SocialAuthButton;
import com.galdatia.android.presentation.general.widgets.text.HeadingPrimarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryXSmallTextView;

import resources.LayoutIds;

public abstract class SocialLoginBinding2 extends ViewDataBinding {

    @NonNull
    public final LabelSecondaryXSmallTextView subtitleView;
    @NonNull
    public final LabelPrimaryMediumTextView titleView;
    @NonNull
    public final SocialAuthButton socialButton1;
    @NonNull
    public final FacebookLoginButton facebookButton;
    @NonNull
    public final SocialAuthButton socialButton2;
    @NonNull
    public final SocialAuthButton socialButton3;
    @NonNull
    public final LabelSecondaryMediumTextView footerView;
    @NonNull
    public final HeadingPrimarySmallTextView headingView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayoutCompat buttonsLayout;

    /**
     * These fields hold the last values given to the setters and start as null.
     */
    protected String buttonLabel;
    protected String messageText;
    protected View.OnClickListener primaryClickListener;
    protected View.OnClickListener secondaryClickListener;
    protected View.OnClickListener tertiaryClickListener;

    /**
     * The views must be passed in this parameter order; each goes straight into its final field
     * and cannot be replaced after construction.
     */
    protected SocialLoginBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , LabelSecondaryXSmallTextView subtitleView, LabelPrimaryMediumTextView titleView
        , SocialAuthButton socialButton1, FacebookLoginButton facebookButton, SocialAuthButton socialButton2, SocialAuthButton socialButton3
        , LabelSecondaryMediumTextView footerView, HeadingPrimarySmallTextView headingView
        , ConstraintLayout rootLayout, LinearLayoutCompat buttonsLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.socialButton1 = socialButton1;
        this.facebookButton = facebookButton;
        this.socialButton2 = socialButton2;
        this.socialButton3 = socialButton3;
        this.footerView = footerView;
        this.headingView = headingView;
        this.rootLayout = rootLayout;
        this.buttonsLayout = buttonsLayout;
    }

    @NonNull
    public static SocialLoginBinding2 inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This passes the default DataBindingComponent, which is null unless one has been set on
        // DataBindingUtil.
        return inflateViewWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SocialLoginBinding2 inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true, the inflated tree is added to parent. The generic result is
        // cast to SocialLoginBinding2, so social_login must resolve to a subclass of it, or a
        // ClassCastException follows.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.social_login,
            parent, attachToParent, component);
    }
    public abstract void setButtonLabel(@Nullable String buttonLabel);

    public abstract void setMessageText(@Nullable String messageText);

    public abstract void setPrimaryClickListener(@Nullable View.OnClickListener primaryClickListener);

    public abstract void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener);

    public abstract void setTertiaryClickListener(@Nullable View.OnClickListener tertiaryClickListener);

}
