package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryXSmallTextView;

/**
 * Binding of the giving history footer (GivingHistoryBinding's footerBinding): the year's total,
 * the number of gifts and its label, the summary text and the DRP tiers. footerText is its
 * bindable variable. Written from its caller (GivingSummaryContentView).
 */
public abstract class FooterBinding extends ViewDataBinding {
  public final LabelSecondaryXSmallTextView givingSummaryInfoTextView;

  public final TextView giftsLabel;

  public final TextView numberOfGifts;

  public final TextView totalAmountText;

  public final FooterTiersBinding tierBindings;

  protected String footerText;

  protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelSecondaryXSmallTextView givingSummaryInfoTextView, TextView giftsLabel,
      TextView numberOfGifts, TextView totalAmountText, FooterTiersBinding tierBindings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.givingSummaryInfoTextView = givingSummaryInfoTextView;
    this.giftsLabel = giftsLabel;
    this.numberOfGifts = numberOfGifts;
    this.totalAmountText = totalAmountText;
    this.tierBindings = tierBindings;
  }

  public abstract void setFooterText(String footerText);
}
