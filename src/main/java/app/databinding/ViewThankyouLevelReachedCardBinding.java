/*
 * Passes the layout's ten views to the CogTierCardBinding constructor and redraws them from the
 * current CardCogTier whenever a single dirty flag is set. setCogTier and invalidateAll set the
 * flag under a lock and request a rebind. executeBindings clears the flag under the same lock,
 * then reads the tier and pushes its texts, heading visibility, colours and images. No field of
 * the tier is observed, so a change inside a CardCogTier shows only after setCogTier or
 * invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galdatia.android.domain.data.thankyou.CardCogTier;
import com.galdatia.android.presentation.general.view.ImageView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryCapsXxSmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryLargeTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryXSmallTextView;
import com.google.android.material.card.MaterialCardView;

import app.BR;
import app.R;
import viewbinding.ViewBindings;

/**
 * Binds a CardCogTier into view_thankyou_level_reached_card: heading, title and message texts in
 * the card's text colour, the tier badge and background images, and the card's background colour.
 */
public class ViewThankyouLevelReachedCardBinding extends CogTierCardBinding {
  /**
   * Maps each layout id to its slot in the array that mapBindings fills; slot 0 holds the root
   * card, which has no entry here.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.cardLayout, 1);
    sViewsWithIds.put(R.id.tierIcon, 2);
    sViewsWithIds.put(R.id.tierLabel, 3);
    sViewsWithIds.put(R.id.badgeIcon, 4);
    sViewsWithIds.put(R.id.checkIcon, 5);
    sViewsWithIds.put(R.id.titleText, 6);
    sViewsWithIds.put(R.id.subtitleText, 7);
    sViewsWithIds.put(R.id.logoImage, 8);
    sViewsWithIds.put(R.id.overlay, 9);
  }

  /**
   * One flag stands for every binding, so any change redraws the whole card; it starts true so the
   * first pass fills all the views.
   */
  private boolean dirty = true;

  public ViewThankyouLevelReachedCardBinding(DataBindingComponent bindingComponent, View root) {
    // 10 is the slot count: the root at slot 0 plus the nine ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ViewThankyouLevelReachedCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are passed in the order of the parent constructor's parameters, not in slot order.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (View) bindings[9],
        (LabelPrimaryCapsXxSmallTextView) bindings[3], (ImageView) bindings[4],
        (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[5],
        (LabelPrimaryLargeTextView) bindings[6], (MaterialCardView) bindings[0],
        (ImageView) bindings[8], (LabelPrimaryXSmallTextView) bindings[7]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first executeBindings, and true again after each
      // setCogTier or invalidateAll.
      return dirty;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the cogTier variable is handled; any other id returns false, so the caller knows
    // nothing was set.
    if (BR.cogTier == variableId) {
      setCogTier((CardCogTier) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setCogTier(CardCogTier CogTier) {
    this.cogTier = CogTier;
    synchronized (this) {
      dirty = true;
    }
    notifyPropertyChanged(BR.cogTier);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared before cogTier is read, so a setCogTier that lands during the pass sets the flag
      // again and schedules another pass.
      dirty = false;
    }
    CardCogTier tier = this.cogTier;
    // With no tier, the views keep whatever they showed before.
    if (tier == null) {
      return;
    }
    TextViewBindingAdapter.setText(this.tierLabel, tier.getHeading());
    TextViewBindingAdapter.setText(this.titleText, tier.getTitle());
    TextViewBindingAdapter.setText(this.subtitleText, tier.getMessage());
    ViewBindings.setVisibleIf(this.tierLabel, tier.getShouldShowHeader());
    // A null colour leaves the colours from the previous bind or from the layout.
    if (tier.getTextColor() != null) {
      this.tierLabel.setTextColor(tier.getTextColor());
      this.titleText.setTextColor(tier.getTextColor());
      this.subtitleText.setTextColor(tier.getTextColor());
    }
    if (tier.getBackgroundColor() != null) {
      this.card.setCardBackgroundColor(tier.getBackgroundColor());
    }
    // The tier's background URL loads into tierIcon, and its badge URL into badgeIcon.
    ViewBindings.loadImage(this.tierIcon, tier.getBackgroundUrl(), 0, null, false, false);
    ViewBindings.loadImage(this.badgeIcon, tier.getTierBadgeUrl(), 0, null, false, false);
  }
}
