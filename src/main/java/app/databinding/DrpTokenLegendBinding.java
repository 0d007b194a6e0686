/*
 * Declares the binding for the token legend layout. It has public final fields for its views and
 * one protected DRPTokenListViewModel variable that the subclass reads when binding. It provides
 * no static inflate methods.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galdatia.android.presentation.features.home.home.drp.tokens.DRPTokenLegendView;
import com.galdatia.android.presentation.features.home.home.drp.tokens.DRPTokenListViewModel;
import com.galdatia.android.presentation.general.widgets.text.BodySecondaryXSmallTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumBoldTextView;

public abstract class DrpTokenLegendBinding extends ViewDataBinding {
  public final DRPTokenLegendView legendView;

  public final View divider;

  public final BodySecondaryXSmallTextView subtitleText;

  public final LabelPrimaryMediumBoldTextView titleText;

  public final ConstraintLayout firstLayout;

  public final ConstraintLayout secondLayout;

  public final ProgressBar progressBar;

  public final ScrollView scrollView;

  /**
   * Written only through setViewModel. The subclass reads the loading, error and true-impact
   * LiveData from it.
   */
  protected DRPTokenListViewModel viewModel;

  /**
   * _localFieldCount sets how many observable slots the base class reserves. The subclass passes
   * 3, one for each LiveData it watches.
   */
  protected DrpTokenLegendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DRPTokenLegendView legendView, View divider,
      BodySecondaryXSmallTextView subtitleText,
      LabelPrimaryMediumBoldTextView titleText, ConstraintLayout firstLayout,
      ConstraintLayout secondLayout, ProgressBar progressBar,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.legendView = legendView;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
  }

  public abstract void setViewModel(DRPTokenListViewModel viewModel);
}
