package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the footer's three DRP tier rows. Written from its caller (GivingSummaryContentView),
 * which shows either the base tier alone or the upper and middle tiers.
 */
public abstract class FooterTiersBinding extends ViewDataBinding {
  public final ViewDataBinding upperTierBinding;

  public final ViewDataBinding middleTierBinding;

  public final ViewDataBinding baseTierBinding;

  protected FooterTiersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewDataBinding upperTierBinding, ViewDataBinding middleTierBinding,
      ViewDataBinding baseTierBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upperTierBinding = upperTierBinding;
    this.middleTierBinding = middleTierBinding;
    this.baseTierBinding = baseTierBinding;
  }
}
