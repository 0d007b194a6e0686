/*
 * Binds the giving summary footer. setFooterText stores the text, marks the binding dirty and
 * requests a rebind. A later executeBindings writes that text into the footerText view. The tier
 * rows get their own binding, built on the tierBindings view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.R;

/**
 * The giving summary footer (layout giving_summary_footer) as giving_summary_content_view includes
 * it: footerText goes into its footerText view.
 */
public class FooterBindingImpl extends FooterBinding {
  private final TextView footerTextView;
  /**
   * Starts true, so the first executeBindings after construction writes the text.
   */
  private boolean dirty = true;

  public FooterBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.givingSummaryInfoTextView),
        root.findViewById(R.id.giftsLabel), root.findViewById(R.id.numberOfGifts),
        root.findViewById(R.id.totalAmountText),
        new FooterTiersBindingImpl(bindingComponent, root.findViewById(R.id.tierBindings)));
    footerTextView = root.findViewById(R.id.footerText);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setFooterText(String footerText) {
    this.footerText = footerText;
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // dirty is only read or written under this lock, so hasPendingBindings sees a consistent
    // value.
    synchronized (this) {
      dirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirty;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is handled; footerText is set only through setFooterText.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Cleared before the write, so a setFooterText during it marks the binding dirty again.
    synchronized (this) {
      dirty = false;
    }
    footerTextView.setText(footerText);
  }
}
