/*
 * Concrete binding for the login layout: the constructor maps the inflated view tree into a
 * 12-slot array, hands slots 1 through 11 to the parent constructor and keeps slot 0 as the root
 * scroll view. Each setter stores its variable, sets one dirty bit under the object's lock,
 * notifies property observers and requests a rebind. executeBindings later snapshots and clears
 * the bits and reapplies only the listeners, visibility and texts whose own bit or the full-rebind
 * bit is set. Click listeners reach the views through four reusable wrapper objects that forward
 * onClick to the current listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TextBindingAdapter;
import app.generated.GeneratedResources;
import viewbinding.ViewBindings;

public class SocialLoginBindingImpl extends SocialLoginBinding {

  /**
   * The layout has no included layouts, so mapBindings receives null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that carry an ID but no binding expression; mapBindings puts them in array slots 8 to
   * 11, after the bound views in slots 0 to 7.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(GeneratedResources.ViewIds.facebookButton, 8);
    sViewsWithIds.put(GeneratedResources.ViewIds.footerLabelOne, 9);
    sViewsWithIds.put(GeneratedResources.ViewIds.footerLabelTwo, 10);
    sViewsWithIds.put(GeneratedResources.ViewIds.progressBar, 11);
  }

  /**
   * Slot 0 of the mapped array; it is used here only to clear its tag, because the parent class
   * has no field for it.
   */
  private final NestedScrollView rootScrollView;

  // One bit per variable; 0x100 marks every binding for a full rebind.
  private long dirtyFlags = -1;

  /**
   * Each wrapper is created lazily by executeBindings and reused on later passes, with bind
   * swapping in the current listener.
   */
  private EmailClickListener emailListenerWrapper;

  private GoogleClickListener googleListenerWrapper;

  private BackClickListener backListenerWrapper;

  private ContinueClickListener continueListenerWrapper;

  public SocialLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 12 is the slot count: eight bound views (0 to 7) plus the four ID-only views listed in
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private SocialLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The third argument 0 means no observable local fields are tracked, which matches
    // onFieldChange always returning false.
    super(bindingComponent, root, 0, (com.galdatia.android.presentation.general.widgets.form.ClickableIcon) bindings[1], (com.galdatia.android.presentation.general.widgets.button.SocialAuthButton) bindings[6], (com.galdatia.android.presentation.features.auth.view.FacebookLoginButton) bindings[8], (com.galdatia.android.presentation.general.widgets.button.SocialAuthButton) bindings[5], (com.galdatia.android.presentation.general.widgets.text.BodySecondaryXSmallTextView) bindings[9], (com.galdatia.android.presentation.general.widgets.text.BodySecondaryXSmallTextView) bindings[10], (android.widget.FrameLayout) bindings[7], (android.widget.ProgressBar) bindings[11], (com.galdatia.android.presentation.general.widgets.button.SocialAuthButton) bindings[4], (com.galdatia.android.presentation.general.widgets.text.HeadingPrimaryMediumTextView) bindings[2], (com.galdatia.android.presentation.general.widgets.text.HeadingSecondaryMediumTextView) bindings[3]);
    this.rootScrollView = (NestedScrollView) bindings[0];
    // Clears the layout tags that mapBindings used to find each bound view, now that the views are
    // mapped.
    this.rootScrollView.setTag(null);
    this.closeIcon.setTag(null);
    this.continueButton.setTag(null);
    this.emailButton.setTag(null);
    this.loadingOverlay.setTag(null);
    this.googleButton.setTag(null);
    this.headingView.setTag(null);
    this.subheadingView.setTag(null);
    // Tags the root view with this binding so the binding can later be retrieved from the view.
    setRootTag(root);
    // Sets the full-rebind bit and schedules the first pass, so every view is populated even if no
    // setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR: 0x100 alone is enough because every check in
        // executeBindings masks with 0x100 plus one variable bit.
        dirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from any setter or invalidateAll until the next executeBindings resets the bits to
        // zero.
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
  public boolean setVariable(int variableId, Object variable)  {
    // Routes a variable by its ID to the typed setter; a value of the wrong type makes the cast
    // throw ClassCastException. An ID this layout does not declare returns false and leaves all
    // state unchanged.
    boolean variableSet = true;
    if (GeneratedResources.BindingVariables.continueClickListener == variableId) {
      setContinueClickListener((android.view.View.OnClickListener) variable);
    }
    else if (GeneratedResources.BindingVariables.backClickListener == variableId) {
      setBackClickListener((android.view.View.OnClickListener) variable);
    }
    else if (GeneratedResources.BindingVariables.loadingVisible == variableId) {
      setLoadingVisible((java.lang.Boolean) variable);
    }
    else if (GeneratedResources.BindingVariables.footerVisible == variableId) {
      setFooterVisible((java.lang.Boolean) variable);
    }
    else if (GeneratedResources.BindingVariables.googleClickListener == variableId) {
      setGoogleClickListener((android.view.View.OnClickListener) variable);
    }
    else if (GeneratedResources.BindingVariables.headingText == variableId) {
      setHeadingText((java.lang.String) variable);
    }
    else if (GeneratedResources.BindingVariables.emailClickListener == variableId) {
      setEmailClickListener((android.view.View.OnClickListener) variable);
    }
    else if (GeneratedResources.BindingVariables.subheadingText == variableId) {
      setSubheadingText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setHeadingText(String HeadingText) {
    // Every setter follows one pattern: store the value, OR in the variable's bit under the lock,
    // notify property observers, then request a rebind, so several setters before the next frame
    // can fold into one pass. The bits are continue 0x1, back 0x2, loadingVisible 0x4,
    // footerVisible 0x8, google 0x10, heading 0x20, email 0x40 and subheading 0x80.
    this.headingText = HeadingText;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(GeneratedResources.BindingVariables.headingText);
    super.requestRebind();
  }
  @Override
  public void setContinueClickListener(View.OnClickListener ContinueClickListener) {
    this.continueClickListener = ContinueClickListener;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(GeneratedResources.BindingVariables.continueClickListener);
    super.requestRebind();
  }
  @Override
  public void setEmailClickListener(View.OnClickListener EmailClickListener) {
    this.emailClickListener = EmailClickListener;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(GeneratedResources.BindingVariables.emailClickListener);
    super.requestRebind();
  }
  @Override
  public void setGoogleClickListener(View.OnClickListener GoogleClickListener) {
    this.googleClickListener = GoogleClickListener;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(GeneratedResources.BindingVariables.googleClickListener);
    super.requestRebind();
  }
  @Override
  public void setBackClickListener(View.OnClickListener BackClickListener) {
    this.backClickListener = BackClickListener;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(GeneratedResources.BindingVariables.backClickListener);
    super.requestRebind();
  }
  @Override
  public void setLoadingVisible(Boolean LoadingVisible) {
    this.loadingVisible = LoadingVisible;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(GeneratedResources.BindingVariables.loadingVisible);
    super.requestRebind();
  }
  @Override
  public void setFooterVisible(Boolean FooterVisible) {
    this.footerVisible = FooterVisible;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(GeneratedResources.BindingVariables.footerVisible);
    super.requestRebind();
  }
  @Override
  public void setSubheadingText(String SubheadingText) {
    this.subheadingText = SubheadingText;
    synchronized(this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(GeneratedResources.BindingVariables.subheadingText);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copies and zeroes the flags under the lock, so a setter that runs during this pass marks its
    // bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Each variable is read once into a local, so every check below sees one consistent value.
    android.view.View.OnClickListener continueClickListener = this.continueClickListener;
    android.view.View.OnClickListener backClickListener = this.backClickListener;
    java.lang.Boolean loadingVisible = this.loadingVisible;
    java.lang.Boolean footerVisible = this.footerVisible;
    android.view.View.OnClickListener googleClickListener = this.googleClickListener;
    java.lang.String headingText = this.headingText;
    android.view.View.OnClickListener emailClickListener = this.emailClickListener;
    java.lang.String subheadingText = this.subheadingText;

    ContinueClickListener androidViewViewOnClickListenerOnClickContinueAndroi = null;

    // Example: after only setContinueClickListener, the flags are 0x1; 0x1 & 0x101 is nonzero, so
    // the wrapper is bound here, while 0x1 & 0x120 is zero and the heading text is left alone. A
    // null listener skips this block, leaving the local null.
    if (((dirtyFlags & 0x101L) != 0) && (continueClickListener) != null) {
        if (continueListenerWrapper == null) {
            continueListenerWrapper = new ContinueClickListener();
        }
        androidViewViewOnClickListenerOnClickContinueAndroi = continueListenerWrapper.bind(continueClickListener);
    }
    BackClickListener androidViewViewOnClickListenerOnClickBackCo2 = null;

    if (((dirtyFlags & 0x102L) != 0) && (backClickListener) != null) {
            if (backListenerWrapper == null) {
                backListenerWrapper = new BackClickListener();
            }
        androidViewViewOnClickListenerOnClickBackCo2 = backListenerWrapper.bind(backClickListener);
    }
    GoogleClickListener androidViewViewOnClickListenerOnClickGoogl = null;
    EmailClickListener androidViewViewOnClickListenerOnClickEmail = null;

    if (((dirtyFlags & 0x110L) != 0) && (googleClickListener) != null) {
            if (googleListenerWrapper == null) {
                googleListenerWrapper = new GoogleClickListener();
            }
        androidViewViewOnClickListenerOnClickGoogl = googleListenerWrapper.bind(googleClickListener);
    }

    if (((dirtyFlags & 0x140L) != 0) && (emailClickListener) != null) {
            if (emailListenerWrapper == null) {
                emailListenerWrapper = new EmailClickListener();
            }
        androidViewViewOnClickListenerOnClickEmail = emailListenerWrapper.bind(emailClickListener);
    }

    // If the back listener was set to null, the local stays null, so setOnClickListener(null)
    // removes the previous handler.
    if ((dirtyFlags & 0x102L) != 0) {
        this.closeIcon.setOnClickListener(androidViewViewOnClickListenerOnClickBackCo2);
    }
    if ((dirtyFlags & 0x101L) != 0) {
        this.continueButton.setOnClickListener(androidViewViewOnClickListenerOnClickContinueAndroi);
    }
    if ((dirtyFlags & 0x140L) != 0) {
        this.emailButton.setOnClickListener(androidViewViewOnClickListenerOnClickEmail);
    }
    if ((dirtyFlags & 0x104L) != 0) {
        // Passes the boxed Boolean, possibly null, straight to ViewBindings.setVisibleIf.
        ViewBindings.setVisibleIf(this.loadingOverlay, loadingVisible);
    }
    if ((dirtyFlags & 0x110L) != 0) {
        this.googleButton.setOnClickListener(androidViewViewOnClickListenerOnClickGoogl);
    }
    if ((dirtyFlags & 0x108L) != 0) {
        ViewBindings.setVisibleIf(this.googleButton, footerVisible);
    }
    if ((dirtyFlags & 0x120L) != 0) {
        // 0x120 means the heading bit or a full rebind; the same mask pattern drives every block
        // in this method.
        TextBindingAdapter.setText(this.headingView, headingText);
    }
    if ((dirtyFlags & 0x180L) != 0) {
        TextBindingAdapter.setText(this.subheadingView, subheadingText);
    }
  }

  /**
   * Forwards clicks to the listener last passed to bind; executeBindings attaches the wrapper only
   * after binding a non-null listener, so delegate is set whenever onClick can run.
   */
  public static class ContinueClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener delegate;

        public ContinueClickListener bind(android.view.View.OnClickListener value) {
            this.delegate = value;
            // Returning null for a null value lets the result go straight to setOnClickListener to
            // clear a handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.delegate.onClick(arg0);
        }
    }
  /**
   * Same forwarding wrapper as ContinueClickListener, attached to closeIcon.
   */
  public static class BackClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener delegate;

        public BackClickListener bind(android.view.View.OnClickListener value) {
            this.delegate = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.delegate.onClick(arg0);
        }
    }
  /**
   * Same forwarding wrapper as ContinueClickListener, attached to googleButton.
   */
  public static class GoogleClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener delegate;

        public GoogleClickListener bind(android.view.View.OnClickListener value) {
            this.delegate = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.delegate.onClick(arg0);
        }
    }
  /**
   * Same forwarding wrapper as ContinueClickListener, attached to emailButton.
   */
  public static class EmailClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener delegate;

        public EmailClickListener bind(android.view.View.OnClickListener value) {
            this.delegate = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.delegate.onClick(arg0);
        }
    }
}
