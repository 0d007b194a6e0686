/*
 * Binds a FavoriteIconState to a card's progress bar and four icons, each view's visibility
 * following its own flag from the state. Clicks on the root layout go through one ClickHandler
 * that forwards to whichever View.OnClickListener is stored when the click happens. Setters set
 * dirty bits and request a rebind; executeBindings reapplies visibility when the state or
 * invalidate-all bit is set and attaches the click callback only on invalidate-all.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.BR;
import app.R;
import callback.ClickHandler;
import app.home.module.FavoriteIconState;
import viewbinding.ViewBindings;

/**
 * Inherits the view fields and the viewState and clickListener variables it writes from
 * PlaceOfWorshipViewModel.
 */
public class ProgressCardBinding extends PlaceOfWorshipViewModel implements ClickHandler.Listener {
  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  /**
   * Created once with source id 1 and attached to rootLayout; the listener it forwards to is read
   * anew on each click.
   */
  private final View.OnClickListener clickCallback;

  // flag 0 (0x1L): clickListener, flag 1 (0x2L): viewState, flag 2 (0x4L): invalidate all
  private long dirtyFlags = -1L;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    // backgroundView has an id but no binding expression, so it gets slot 6 and is passed up as a
    // plain View.
    sViewsWithIds.put(R.id.backgroundView, 6);
  }

  public ProgressCardBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root and five bound views at 0 to 5, backgroundView at 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes,
    sViewsWithIds));
  }

  private ProgressCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ProgressBar) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (View) bindings[6]
        );
    // Clears the layout tags that mapBindings used to locate each bound view.
    this.progressBar.setTag(null);
    this.rootLayout.setTag(null);
    this.favoriteIcon.setTag(null);
    this.favoriteOffIcon.setTag(null);
    this.powIcon.setTag(null);
    this.powOffIcon.setTag(null);
    setRootTag(root);
    // Created before invalidateAll requests the first pass, which is the pass that attaches it to
    // rootLayout.
    clickCallback = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (BR.viewState == variableId) {
      setViewState((FavoriteIconState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewState(FavoriteIconState viewState) {
    this.viewState = viewState;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewState);
    super.requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      // executeBindings has no step guarded by 0x1 alone; handleClick reads the field at click
      // time, so a new listener works without touching any view.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {
    // Copied to a local so the null check and the call see the same listener.
    View.OnClickListener clickListener = this.clickListener;

    // With no listener set, clicks on the card are dropped.
    if (clickListener != null) {
      clickListener.onClick(callbackArg_0);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    FavoriteIconState viewState = this.viewState;
    boolean viewStateIsFavoriteOff = false;
    boolean viewStateIsPow = false;
    boolean viewStateIsPowOff = false;
    boolean viewStateIsFavorite = false;
    boolean viewStateIsLoading = false;

    // Mask 0x6 covers the viewState bit (0x2) and the invalidate-all bit (0x4).
    if ((dirtyFlags & 0x6L) != 0) {
      // A null state leaves all five flags false.
      if (viewState != null) {
        viewStateIsPow = viewState.isPow();
        viewStateIsPowOff = viewState.isPowOff();
        viewStateIsFavoriteOff = viewState.isFavoriteOff();
        viewStateIsLoading = viewState.isLoading();
        viewStateIsFavorite = viewState.isFavorite();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Each view's visibility follows only its own flag, so several icons can be shown together
      // if the state reports more than one as true.
      ViewBindings.setVisibleIf(this.progressBar, viewStateIsLoading);
      ViewBindings.setVisibleIf(this.favoriteIcon, viewStateIsFavorite);
      ViewBindings.setVisibleIf(this.favoriteOffIcon, viewStateIsFavoriteOff);
      ViewBindings.setVisibleIf(this.powIcon, viewStateIsPow);
      ViewBindings.setVisibleIf(this.powOffIcon, viewStateIsPowOff);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Runs only on invalidate-all, which happens once after construction unless invalidateAll is
      // called again.
      this.rootLayout.setOnClickListener(this.clickCallback);
    }
  }
}
