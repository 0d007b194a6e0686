/*
 * Wires the card's two buttons to caller-supplied click listeners and sets the action button's
 * label. Each setter stores its value, sets its bit in dirtyFlags under the lock, notifies
 * observers and requests a rebind; executeBindings then takes and clears the bits and applies only
 * what they cover. Clicks go through two fixed ClickHandler objects whose ids lead into
 * handleClick, which reads the current listener at click time. Bits: 0x1 secondary listener, 0x2
 * button text, 0x4 primary listener, 0x8 full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.general.widgets.button.FilledButton;
import com.galdatia.android.presentation.general.widgets.text.BodySecondaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.HeadingPrimarySmallTextView;
import com.google.android.material.button.MaterialButton;
import adapters.TextBindingAdapter;
import callback.ClickHandler;
import resources.BindingVariables;
import resources.ViewIds;

public class InfoCardBindingImpl extends InfoCardBinding implements ClickHandler.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewIdMap = new SparseIntArray();
  static {
    sViewIdMap.put(ViewIds.CARD_VIEW, 3);
    sViewIdMap.put(ViewIds.CONTAINER_LAYOUT, 4);
    sViewIdMap.put(ViewIds.ICON_IMAGE, 5);
    sViewIdMap.put(ViewIds.TITLE_TEXT, 6);
    sViewIdMap.put(ViewIds.BODY_TEXT, 7);
  }

  /**
   * Created once in the constructor and installed on the buttons; they never change, so replacing
   * a listener variable needs no re-installation.
   */
  private final View.OnClickListener secondaryClickHandler;
  private final ConstraintLayout containerLayout;
  private final View.OnClickListener primaryClickHandler;

  private long dirtyFlags = -1;

  public InfoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 8 slots: indexes 0 to 2 hold the tagged root container and the two buttons, and 3 to 7 come
    // from sViewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewIdMap));
  }

  private InfoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[4], (BodySecondaryMediumTextView) bindings[7], (AppCompatImageView) bindings[5], (HeadingPrimarySmallTextView) bindings[6], (FilledButton) bindings[1]
        , (MaterialButton) bindings[2], (CardView) bindings[3]);
    this.filledButton.setTag(null);
    this.actionButton.setTag(null);
    this.containerLayout = (ConstraintLayout) bindings[0];
    this.containerLayout.setTag(null);
    setRootTag(root);
    // The ids given here must match the cases in handleClick: 1 for primary, 2 for secondary.
    this.secondaryClickHandler = new ClickHandler(this, 2);
    this.primaryClickHandler = new ClickHandler(this, 1);
    // Comes after the handlers are assigned, because the first binding pass installs them on the
    // buttons.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, Object variable) {
    // Unknown ids return false; a wrong value type for a known id fails on the cast.
    boolean variableSet = true;
    if (BindingVariables.SECONDARY_CLICK_LISTENER == variableId) {
      setSecondaryClickListener((View.OnClickListener) variable);
    }
    else if (BindingVariables.BUTTON_TEXT == variableId) {
      setButtonText((String) variable);
    }
    else if (BindingVariables.PRIMARY_CLICK_LISTENER == variableId) {
      setPrimaryClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setButtonText(String ButtonText) {
    this.buttonText = ButtonText;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.BUTTON_TEXT);
    super.requestRebind();
  }

  @Override
  public void setPrimaryClickListener(View.OnClickListener PrimaryClickListener) {
    this.primaryClickListener = PrimaryClickListener;
    synchronized(this) {
      // Bit 0x4 is not tested in executeBindings; the handler reads this field when a click
      // arrives, so a new listener takes effect without rebinding.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.PRIMARY_CLICK_LISTENER);
    super.requestRebind();
  }

  @Override
  public void setSecondaryClickListener(View.OnClickListener SecondaryClickListener) {
    this.secondaryClickListener = SecondaryClickListener;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.SECONDARY_CLICK_LISTENER);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void handleClick(int sourceId, View view) {
    switch (sourceId) {
      case 1: {
        // Read into a local so the null check and the call use the same reference even if the
        // field changes in between.
        android.view.View.OnClickListener primaryClickListener = this.primaryClickListener;
        boolean primaryClickListenerJavaLangObjectNull = false;



        primaryClickListenerJavaLangObjectNull = (primaryClickListener) != (null);
        // A null listener turns the click into a no-op instead of throwing.
        if (primaryClickListenerJavaLangObjectNull) {




          primaryClickListener.onClick(view);
        }
        break;
      }
      case 2: {
        android.view.View.OnClickListener secondaryClickListener = this.secondaryClickListener;
        boolean secondaryClickListenerJavaLangObjectNull = false;



        secondaryClickListenerJavaLangObjectNull = (secondaryClickListener) != (null);
        if (secondaryClickListenerJavaLangObjectNull) {




          secondaryClickListener.onClick(view);
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock keeps bits set by a concurrent setter for the next
      // pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String buttonText = this.buttonText;
    // 0xa is 0x2 | 0x8, so the label is rewritten when the text changes or after invalidateAll; a
    // change to only a listener (0x1 or 0x4) skips it.
    boolean androidDatabindingLibraryAppUiDatabindingAdaptersTextBindingAdapterSetTextActionButtonButtonText = (dirtyFlags & 0xaL) != 0;

    // Handlers are installed only on a full invalidation, such as the one the constructor
    // requests.
    if ((dirtyFlags & 0x8L) != 0) {

      this.filledButton.setOnClickListener(primaryClickHandler);
      this.actionButton.setOnClickListener(secondaryClickHandler);
    }
    if (androidDatabindingLibraryAppUiDatabindingAdaptersTextBindingAdapterSetTextActionButtonButtonText) {


        // A null buttonText is passed through, and how it is shown depends on
        // TextBindingAdapter.setText.
        TextBindingAdapter.setText(this.actionButton, buttonText);
    }
  }
}
