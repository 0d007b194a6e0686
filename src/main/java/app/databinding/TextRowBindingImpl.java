/*
 * Implements the text row. One ClickHandler on the root layout forwards clicks to whichever
 * listener is current, the highlight flag drives the icon's visibility and the label's selected
 * state, and the text is set through a text binding adapter. Bits are 0x1 text, 0x2 click
 * listener, 0x4 highlighted and 0x8 everything. executeBindings applies each view update only when
 * that update's bit or 0x8 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.BR;

public class TextRowBindingImpl extends TextRowBinding implements callback.ClickHandler.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  /**
   * Null because every view is located through its layout binding tag: slot 0 is the root, slot 1
   * the label and slot 2 the icon.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  /**
   * Created once in the constructor and attached only on full invalidation; handleClick does not
   * check its id of 1.
   */
  private final View.OnClickListener clickListener7;

  public TextRowBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 3 is the size of the bindings array, one slot each for the root, the label and the icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3 , sIncludedLayouts, sViewsWithIds));
  }

  private TextRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0 , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconView.setTag(null);
    this.labelView.setTag(null);
    setRootTag(root);
    // listeners
    clickListener7 = new callback.ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.text == variableId) {
      setText((java.lang.String) variable);
    }
    else if (BR.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.highlighted == variableId) {
      setHighlighted((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setHighlighted(java.lang.Boolean Highlighted) {
    this.mHighlighted = Highlighted;
    synchronized(this) {
      // Bit 0x4 falls in mask 0xc, so both the icon's visibility and the label's selected state
      // are refreshed.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.highlighted);
    super.requestRebind();
  }
  @Override
  public void setClickListener(android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // Bit 0x2 is in no tested mask. A listener change needs no view work, because handleClick
      // reads mClickListener when the click happens.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }
  @Override
  public void setText(java.lang.String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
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
  protected boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String text = this.mText;
    java.lang.Boolean highlighted = this.mHighlighted;
    if ((dirtyFlags & 0x8L) != 0) {
      {
        this.rootLayout.setOnClickListener(clickListener7);
      }
    }
    // Mask 0xc means highlighted or everything. The boxed value, which may be null, is passed on
    // as it is.
    if (((dirtyFlags & 0xcL) != 0) && ((dirtyFlags & 0xcL) != 0)) {
      viewbinding.ViewBindings.setVisibleIf(this.iconView, highlighted);
    }
    if (((dirtyFlags & 0xcL) != 0) && ((dirtyFlags & 0xcL) != 0)) {
      viewbinding.ViewBindings.setSelectedState(this.labelView, highlighted);
    }
    // Mask 0x9 means text or everything, so changing only the highlight does not rewrite the label
    // text.
    if ((dirtyFlags & 0x9L) != 0) {
      adapters.TextBindingAdapter.setText(this.labelView, text);
    }
  }
  // callback impls
  @Override
  public final void handleClick(int sourceId , android.view.View callbackArg_0) {
    // clickListener
    android.view.View.OnClickListener clickListener = null;
    // clickListener != null
    boolean clickListenerJavaLangObjectNull = false;

    // A click on the root calls the current listener, or does nothing if the listener is null.
    clickListener = this.mClickListener;
    // clickListener != null
    clickListenerJavaLangObjectNull = (clickListener) != (null);
    if (clickListenerJavaLangObjectNull) {
      clickListener.onClick(callbackArg_0);
    }
  }
}
