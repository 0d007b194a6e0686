/*
 * Fills the drp_tier views from one DRPTierInfo. setTierInfo stores the object, sets a dirty bit
 * and requests a rebind; executeBindings later takes and clears the bits under the object lock and
 * writes the count, plural label, token image and name in one pass. The constructor calls
 * invalidateAll, so the first pass runs even before a tier is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;
import app.BR;
import app.R;
import com.galdatia.android.domain.data.drp.DRPTierInfo;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondarySmallTextView;
import viewbinding.ViewBindings;

public class DrpTierBindingImpl extends DrpTierBinding {
  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout mboundView0;
  // flag 0 (0x1L): tierInfo, flag 1 (0x2L): invalidate all
  private long dirtyFlags = -1L;

  static {
    sIncludes = null;

    sViewsWithIds = null;
  }

  public DrpTierBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a five-slot array from the layout: slot 0 is the root and slots 1 to 4 are
    // the views the private constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
    sViewsWithIds));
  }

  private DrpTierBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LabelPrimaryMediumTextView) bindings[3]
        , (LabelSecondarySmallTextView) bindings[4]
        , (AppCompatImageView) bindings[1]
        , (LabelPrimaryMediumTextView) bindings[2]
        );
    // Clears the layout tags that mapBindings used to locate each bound view.
    this.countText.setTag(null);
    this.quantityText.setTag(null);
    this.tokenIcon.setTag(null);
    this.nameText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since 0x2 alone already satisfies the 0x3 mask that guards
        // every step in executeBindings.
        dirtyFlags = 0x2L;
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
    // No observable fields are registered (local field count 0), so no field change ever needs a
    // rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // An unknown variable id returns false, telling the caller this layout has no such variable.
    if (BR.tierInfo == variableId) {
      setTierInfo((DRPTierInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTierInfo(DRPTierInfo tierInfo) {
    this.tierInfo = tierInfo;
    synchronized(this) {
      // OR keeps any bit still pending from an earlier invalidateAll.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.tierInfo);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and zeroing under the lock means a setter that runs during the pass sets a fresh
      // bit and gets its own rebind instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    DRPTierInfo tierInfo = this.tierInfo;
    String tierInfoGetName = null;
    String tierInfoGetTokenUrl = null;
    String donationsRequiredString = null;
    String donationsQuantityString = null;
    int tierInfoGetDonationsRequired = 0;

    if ((dirtyFlags & 0x3L) != 0) {
          // With a null tier the defaults stand: count 0, null token URL and null name.
          if (tierInfo != null) {
            // read tierInfo.getDonationsRequired()
            tierInfoGetDonationsRequired = tierInfo.getDonationsRequired();
            // read tierInfo.getTokenUrl()
            tierInfoGetTokenUrl = tierInfo.getTokenUrl();
            // read tierInfo.getName()
            tierInfoGetName = tierInfo.getName();
          }

        // The plural form follows the count; for example, 3 required gives countText "3" and the
        // quantity-3 form of couple_of_times, while a null tier gives "0" and the quantity-0 form.
        donationsQuantityString = quantityText.getResources().getQuantityString(R.plurals.couple_of_times, tierInfoGetDonationsRequired);
        donationsRequiredString = Integer.toString(tierInfoGetDonationsRequired);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextBindingAdapter.setText(this.countText, donationsRequiredString);
      TextBindingAdapter.setText(this.quantityText, donationsQuantityString);
      ViewBindings.loadImage(this.tokenIcon, tierInfoGetTokenUrl, 0, null, false, false);
      // Unlike the two count views, the name is set directly on the view and may be null when no
      // tier is set.
      this.nameText.setText(tierInfoGetName);
    }
  }
}
