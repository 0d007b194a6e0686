/*
 * Concrete token card binding that locates views through mapBindings and tracks pending work in a
 * bit mask. In executeBindings it copies fields of the current DRPNewToken into visibility, text,
 * colour and image state. The token, navigation and give setters set their dirty bit and request a
 * rebind, and the base class later runs executeBindings, which snapshots and clears the mask under
 * the instance lock. Clicks reach handleClick through five ClickHandler instances whose ids select
 * which listener field to forward to. That field is read at click time, so swapping a listener
 * needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.domain.data.drp.DRPNewToken;
import com.galdatia.android.domain.data.home.ModalCogTier;
import com.galdatia.android.domain.data.home.ModalCogTierTranslations;
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar;
import com.galdatia.android.presentation.general.widgets.button.FilledOutlinedGiveButton;
import com.galdatia.android.presentation.general.widgets.button.PlainSecondaryButton;
import com.galdatia.android.presentation.general.widgets.image.AvatarImageView;
import com.galdatia.android.presentation.general.widgets.text.BodySecondarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryXSmallTextView;
import com.google.android.material.imageview.ShapeableImageView;

import app.callback.ClickHandler;
import app.res.BR;
import app.res.DrawableIds;
import app.res.ViewIds;

public class DrpTokenCardBindingImpl extends DrpTokenCardBinding implements ClickHandler.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps views that have an id but no binding expression to slots 12 to 18 of the bindings array.
   * mapBindings fills slots 0 to 11 from the layout's binding tags, so the two ranges must not
   * overlap.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.cardView, 12);
    sViewsWithIds.put(ViewIds.dividerView, 13);
    sViewsWithIds.put(ViewIds.legendLayout, 14);
    sViewsWithIds.put(ViewIds.innerLayout, 15);
    sViewsWithIds.put(ViewIds.titleText, 16);
    sViewsWithIds.put(ViewIds.subtitleText, 17);
    sViewsWithIds.put(ViewIds.layoutContainer, 18);
  }

  // views
  private final ConstraintLayout rootLayout;

  // variables
  private final View.OnClickListener mCallback4;

  /**
   * The five ClickHandler fields each carry this binding and a fixed id that handleClick switches
   * on. Ids 1 and 2 forward to the navigation listener, and ids 3 to 5 forward to the give
   * listener.
   */
  private final View.OnClickListener mCallback2;

  private final View.OnClickListener mCallback5;

  private final View.OnClickListener mCallback3;

  private final View.OnClickListener mCallback1;

  /**
   * Bit 0x1 is navClickListener, 0x2 giveClickListener, 0x8 token and 0x10 the full rebind. The
   * field starts with all bits set, but the constructor's invalidateAll replaces that value with
   * 0x10.
   */
  private long mDirtyFlags = -1L;

  public DrpTokenCardBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    // mapBindings walks the view tree and fills a 19-slot array, indices 0 to 18, which the
    // private constructor then unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private DrpTokenCardBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The slot order here must match the abstract constructor's parameter order. A mismatch still
    // compiles but can throw ClassCastException when a slot holds another view class. Afterwards
    // the binding tags, needed only by mapBindings, are cleared. setRootTag stores this binding on
    // the root so that DataBindingUtil.getBinding can find it.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[18], (BottomNavigationBar) bindings[11], (BottomNavigationBar) bindings[10], (ConstraintLayout) bindings[14], (View) bindings[13], (AvatarImageView) bindings[2], (BodySecondarySmallTextView) bindings[16], (BodySecondarySmallTextView) bindings[17], (CardView) bindings[12], (LabelPrimaryXSmallTextView) bindings[3], (ShapeableImageView) bindings[1], (FilledOutlinedGiveButton) bindings[5], (FilledOutlinedGiveButton) bindings[8], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[9], (PlainSecondaryButton) bindings[7], (LabelPrimaryLargeTextView) bindings[4], (ConstraintLayout) bindings[15]);
    // views
    this.bottomNavigationBar.setTag(null);
    this.secondaryBottomNavigationBar.setTag(null);
    this.avatarImage.setTag(null);
    this.tierLabel.setTag(null);
    this.tierIcon.setTag(null);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.seeMoreLabel.setTag(null);
    this.givingLabel.setTag(null);
    this.seeMoreButton.setTag(null);
    this.givingTitle.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // initialize
    setRootTag(root);
    // listeners
    mCallback4 = new ClickHandler(this, 4);
    mCallback2 = new ClickHandler(this, 2);
    mCallback5 = new ClickHandler(this, 5);
    mCallback3 = new ClickHandler(this, 3);
    mCallback1 = new ClickHandler(this, 1);
    // rebind dynamics
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any pending bits are dropped. The value 0x10 alone still
      // selects every branch of executeBindings, because both of its masks include that bit. On
      // the first pass this fills the token views and attaches the click handlers.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    // Dispatches a generic variable id to the typed setter and returns false for an id not listed.
    // A value of the wrong type for a listed id fails with ClassCastException at the cast.
    boolean variableSet = true;
    if (BR.navClickListener == variableId) {
      setNavClickListener((View.OnClickListener) variable);
    }
    else if (BR.giveClickListener == variableId) {
      setGiveClickListener((View.OnClickListener) variable);
    }
    else if (BR.optionClickListener == variableId) {
      setOptionClickListener((View.OnClickListener) variable);
    }
    else if (BR.token == variableId) {
      setToken((DRPNewToken) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Sets bit 0x8, notifies observers that the token property changed, and schedules
   * executeBindings to read the new token. A null token is allowed, and every field is then read
   * as null.
   */
  @Override
  public void setToken(DRPNewToken Token) {
    this.token = Token;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.token);
    super.requestRebind();
  }
  /**
   * Only stores the listener: it sets no dirty bit, sends no notification and requests no rebind.
   * Neither handleClick nor executeBindings reads optionClickListener.
   */
  @Override
  public void setOptionClickListener(View.OnClickListener OptionClickListener) {
    this.optionClickListener = OptionClickListener;
  }
  /**
   * Sets bit 0x1 and requests a rebind, but executeBindings has no branch for that bit alone. The
   * new listener takes effect because handleClick reads mNavClickListener on every click.
   */
  @Override
  public void setNavClickListener(View.OnClickListener NavClickListener) {
    this.mNavClickListener = NavClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.navClickListener);
    super.requestRebind();
  }
  /**
   * Follows the same pattern with bit 0x2; handleClick reads mGiveClickListener when each click
   * arrives.
   */
  @Override
  public void setGiveClickListener(View.OnClickListener GiveClickListener) {
    this.mGiveClickListener = GiveClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.giveClickListener);
    super.requestRebind();
  }


  /**
   * Each case copies the listener field into a local before the null check, so the check and the
   * call see the same value even if a setter runs on another thread. A null listener makes the
   * click a no-op. For example, a tap on seeMoreButton arrives with id 3 and goes to
   * giveClickListener.
   */
  @Override
  public final void handleClick(final int sourceId,
      final android.view.View view) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // navClickListener
        final android.view.View.OnClickListener navClickListener = mNavClickListener;
        // navClickListener != null
        boolean navClickListenerJavaLangObjectNull = false;



        navClickListenerJavaLangObjectNull = (navClickListener) != (null);
        if (navClickListenerJavaLangObjectNull) {




          navClickListener.onClick(view);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // navClickListener
        final android.view.View.OnClickListener navClickListener = mNavClickListener;
        // navClickListener != null
        boolean navClickListenerJavaLangObjectNull = false;



        navClickListenerJavaLangObjectNull = (navClickListener) != (null);
        if (navClickListenerJavaLangObjectNull) {




          navClickListener.onClick(view);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // giveClickListener
        final android.view.View.OnClickListener giveClickListener = mGiveClickListener;
        // giveClickListener != null
        boolean giveClickListenerJavaLangObjectNull = false;



        giveClickListenerJavaLangObjectNull = (giveClickListener) != (null);
        if (giveClickListenerJavaLangObjectNull) {




          giveClickListener.onClick(view);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // giveClickListener
        final android.view.View.OnClickListener giveClickListener = mGiveClickListener;
        // giveClickListener != null
        boolean giveClickListenerJavaLangObjectNull = false;



        giveClickListenerJavaLangObjectNull = (giveClickListener) != (null);
        if (giveClickListenerJavaLangObjectNull) {




          giveClickListener.onClick(view);
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // giveClickListener
        final android.view.View.OnClickListener giveClickListener = mGiveClickListener;
        // giveClickListener != null
        boolean giveClickListenerJavaLangObjectNull = false;



        giveClickListenerJavaLangObjectNull = (giveClickListener) != (null);
        if (giveClickListenerJavaLangObjectNull) {




          giveClickListener.onClick(view);
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots the mask and clears it under the lock. Bits that a setter sets while the bindings
    // run are then kept for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // variables
    final DRPNewToken token = this.token;
    // These defaults reach the views when the token or its tier is null. For example, a tier
    // colour of 0 is a fully transparent ARGB value.
    java.lang.Boolean tokenGivingNavButtonVisible = null;
    // text color of the tier label
    int tierColor = 0;
    java.lang.String avatarUrl = null;
    ModalCogTier tier = null;
    java.lang.String tierIconUrl = null;
    ModalCogTierTranslations tierTranslations = null;
    java.lang.String tierTranslationsLabel = null;
    boolean tokenGivingNavButtonVisibleBoolean = false;
    boolean tokenSeeMoreButtonBoolean = false;
    boolean secondaryNavButtonVisible = false;
    boolean noSeeMoreButton = false;
    java.lang.String taTitle = null;
    java.lang.Boolean tokenSeeMoreButton = null;
    java.lang.String avatarInitials = null;

    // Mask 0x18 matches the token bit or the full rebind bit. With a null token, every read below
    // yields null.
    if ((dirtyFlags & 0x18L) != 0) {
      // read token.givingNavButtonVisible
      tokenGivingNavButtonVisible = (token != null) ? token.getGivingNavButtonVisible() : null;
      // read token.tier
      tier = (token != null) ? token.getTier() : null;
      // read token.avatarUrl
      avatarUrl = (token != null) ? token.getAvatarUrl() : null;
      // read token.avatarInitials
      avatarInitials = (token != null) ? token.getAvatarInitials() : null;
      // read token.hasSeeMoreButton
      tokenSeeMoreButton = (token != null) ? token.getHasSeeMoreButton() : null;

      // safeUnbox turns a null Boolean into false. A null token or null flag therefore makes both
      // secondaryNavButtonVisible and noSeeMoreButton come out true.
      tokenGivingNavButtonVisibleBoolean = ViewDataBinding.safeUnbox(tokenGivingNavButtonVisible);
      tokenSeeMoreButtonBoolean = ViewDataBinding.safeUnbox(tokenSeeMoreButton);
      // The heading colour, translations and banner URL are read only from a non-null tier;
      // otherwise they stay at 0 and null.
      if (tier != null) {
        tierColor = tier.getHeadingColor();
        tierTranslations = tier.getTranslations();
        tierIconUrl = tier.getBannerUrl();
      }
      // Each pair of views is driven by one flag and its negation. With hasSeeMoreButton true,
      // primaryButton, seeMoreLabel and seeMoreButton receive true, while secondaryButton and
      // givingLabel receive false.
      secondaryNavButtonVisible = !tokenGivingNavButtonVisibleBoolean;
      noSeeMoreButton = !tokenSeeMoreButtonBoolean;
      if (tierTranslations != null) {
        taTitle = tierTranslations.getTitle();
        tierTranslationsLabel = tierTranslations.getHeading();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x18L) != 0) {
      // bottomNavigationBar and the see-more views receive the raw Boolean, which may be null.
      // Their counterparts receive the unboxed negation.
      viewbinding.ViewBindings.setVisibleIf(this.bottomNavigationBar, tokenGivingNavButtonVisible);
      viewbinding.ViewBindings.setVisibleIf(this.secondaryBottomNavigationBar, secondaryNavButtonVisible);
      // The placeholder drawable is resolved from the avatar view's own context on each token
      // rebind. It is passed together with the URL and the initials.
      app.image.AvatarImageBinding.loadAvatar(this.avatarImage, avatarUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), DrawableIds.avatarPlaceholder), avatarInitials);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tierLabel, tierTranslationsLabel);
      this.tierLabel.setTextColor(tierColor);
      viewbinding.ViewBindings.loadImage(this.tierIcon, tierIconUrl, 0, null, false, false);
      viewbinding.ViewBindings.setVisibleIf(this.primaryButton, tokenSeeMoreButton);
      viewbinding.ViewBindings.setVisibleIf(this.secondaryButton, noSeeMoreButton);
      viewbinding.ViewBindings.setVisibleIf(this.seeMoreLabel, tokenSeeMoreButton);
      viewbinding.ViewBindings.setVisibleIf(this.givingLabel, noSeeMoreButton);
      viewbinding.ViewBindings.setVisibleIf(this.seeMoreButton, tokenSeeMoreButton);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.givingTitle, taTitle);
    }
    // Only the full rebind bit attaches listeners, so token changes never touch them.
    // primaryButton and seeMoreLabel dispatch to the navigation listener. secondaryButton,
    // givingLabel and seeMoreButton dispatch to the give listener.
    if ((dirtyFlags & 0x10L) != 0) {
      this.primaryButton.setOnClickListener(mCallback1);
      this.secondaryButton.setOnClickListener(mCallback4);
      this.seeMoreLabel.setOnClickListener(mCallback2);
      this.givingLabel.setOnClickListener(mCallback5);
      this.seeMoreButton.setOnClickListener(mCallback3);
    }
  }
}
