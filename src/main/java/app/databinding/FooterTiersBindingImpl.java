/*
 * Builds one DrpTierBindingImpl each on the upperTier, middleTier and baseTier views and keeps
 * them as the three tier fields. This binding holds no variables or state of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.R;

/** The footer's three DRP tier rows (layout giving_summary_footer_tiers), each a drp_tier. */
public class FooterTiersBindingImpl extends FooterTiersBinding {
  public FooterTiersBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0, new DrpTierBindingImpl(bindingComponent, root.findViewById(R.id.upperTier)),
        new DrpTierBindingImpl(bindingComponent, root.findViewById(R.id.middleTier)),
        new DrpTierBindingImpl(bindingComponent, root.findViewById(R.id.baseTier)));
    setRootTag(root);
  }

  /**
   * Empty because this binding has no variables: it never reports pending work, accepts no
   * variable ids and writes nothing in executeBindings.
   */
  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
