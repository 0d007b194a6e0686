/*
 * Abstract data-binding base for a login screen with close, continue, email and social sign-in
 * buttons, heading and subheading texts, footer labels and a loading overlay. A subclass
 * constructor passes the located views into the public final fields, and subclass setters store
 * the eight variables in the protected fields. The static inflate methods create the concrete
 * binding by inflating the layout identified by GeneratedResources.LayoutIds.socialLogin through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.GeneratedResources;

import com.galdatia.android.presentation.features.auth.view.FacebookLoginButton;
import com.galdatia.android.presentation.general.widgets.button.SocialAuthButton;
import com.galdatia.android.presentation.general.widgets.form.ClickableIcon;
import com.galdatia.android.presentation.general.widgets.text.BodySecondaryXSmallTextView;
import com.galdatia.android.presentation.general.widgets.text.HeadingPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.HeadingSecondaryMediumTextView;

public abstract class SocialLoginBinding extends ViewDataBinding {

  public final ClickableIcon closeIcon;

  public final SocialAuthButton continueButton;

  public final FacebookLoginButton facebookButton;

  public final SocialAuthButton emailButton;

  public final BodySecondaryXSmallTextView footerLabelOne;

  public final BodySecondaryXSmallTextView footerLabelTwo;

  public final FrameLayout loadingOverlay;

  public final ProgressBar progressBar;

  public final SocialAuthButton googleButton;

  public final HeadingPrimaryMediumTextView headingView;

  public final HeadingSecondaryMediumTextView subheadingView;

  /**
   * The four listeners, two texts and two Boolean flags below are the layout's binding variables;
   * the flags are boxed, so each is null until its setter runs.
   */
  protected View.OnClickListener backClickListener;

  protected View.OnClickListener continueClickListener;

  protected View.OnClickListener emailClickListener;

  protected View.OnClickListener googleClickListener;

  protected String headingText;

  protected Boolean loadingVisible;

  protected Boolean footerVisible;

  protected String subheadingText;

  /**
   * Arguments are positional; the three SocialAuthButton slots (continue, email, google) and the
   * two BodySecondaryXSmallTextView slots share types, so swapping any of them compiles yet
   * assigns the wrong view.
   */
  protected SocialLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClickableIcon closeIcon, SocialAuthButton continueButton, FacebookLoginButton facebookButton,
      SocialAuthButton emailButton, BodySecondaryXSmallTextView footerLabelOne,
      BodySecondaryXSmallTextView footerLabelTwo, FrameLayout loadingOverlay, ProgressBar progressBar,
      SocialAuthButton googleButton, HeadingPrimaryMediumTextView headingView,
      HeadingSecondaryMediumTextView subheadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.continueButton = continueButton;
    this.facebookButton = facebookButton;
    this.emailButton = emailButton;
    this.footerLabelOne = footerLabelOne;
    this.footerLabelTwo = footerLabelTwo;
    this.loadingOverlay = loadingOverlay;
    this.progressBar = progressBar;
    this.googleButton = googleButton;
    this.headingView = headingView;
    this.subheadingView = subheadingView;
  }

  public abstract void setBackClickListener(View.OnClickListener backClickListener);

  public abstract void setContinueClickListener(View.OnClickListener continueClickListener);

  public abstract void setEmailClickListener(View.OnClickListener emailClickListener);

  public abstract void setGoogleClickListener(View.OnClickListener googleClickListener);

  public abstract void setHeadingText(String headingText);

  public abstract void setLoadingVisible(Boolean loadingVisible);

  public abstract void setFooterVisible(Boolean footerVisible);

  public abstract void setSubheadingText(String subheadingText);

  /**
   * Delegates with the default DataBindingComponent from DataBindingUtil, so callers need not
   * supply a component.
   */
  public static SocialLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToParent false, so the returned binding's root is
   * detached and the caller must add it to a container itself.
   */
  @Deprecated
  public static SocialLoginBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, GeneratedResources.LayoutIds.socialLogin, null, false, component);
  }
}
