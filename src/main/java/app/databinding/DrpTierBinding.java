/*
 * Abstract binding for the drp_tier layout, exposing its four views and a DRPTierInfo variable
 * that a subclass maps onto them, with static inflate methods that build that subclass from the
 * layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import app.R;
import com.galdatia.android.domain.data.drp.DRPTierInfo;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondarySmallTextView;

public abstract class DrpTierBinding extends androidx.databinding.ViewDataBinding {
  public final LabelPrimaryMediumTextView countText;

  public final LabelSecondarySmallTextView quantityText;

  public final AppCompatImageView tokenIcon;

  public final LabelPrimaryMediumTextView nameText;

  /**
   * Stays null until setTierInfo runs; the subclass then renders a count of 0 with no name or
   * token URL.
   */
  protected DRPTierInfo tierInfo;

  protected DrpTierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelPrimaryMediumTextView countText, LabelSecondarySmallTextView quantityText,
      AppCompatImageView tokenIcon, LabelPrimaryMediumTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.quantityText = quantityText;
    this.tokenIcon = tokenIcon;
    this.nameText = nameText;
  }

  public abstract void setTierInfo(DRPTierInfo tierInfo);

  public static DrpTierBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component so most callers can skip the deprecated overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrpTierBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.drp_tier, root, attachToRoot, component);
  }
}
