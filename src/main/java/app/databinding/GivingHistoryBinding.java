/*
 * Gives typed access to the views of the layout identified by LayoutIds.GIVING_HISTORY, including
 * two RowBinding instances and a FooterBinding for included layouts. It also declares the binding
 * variables that drive the screen: visibility flags, year and date-range text, two data objects,
 * five click listeners and an ActionHandler. The constructor takes every view already resolved and
 * stores each in a public final field. The variables are protected fields whose abstract setters a
 * concrete subclass implements. Instances come only from inflate, which uses the default binding
 * component unless one is passed to the deprecated overload.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.galdatia.android.domain.data.GivingSummaryInfo;
import com.galdatia.android.domain.data.drp.DRPSummary;
import com.galdatia.android.presentation.general.view.GaldatiaRecyclerView;
import com.galdatia.android.presentation.general.view.ImageView;
import com.galdatia.android.presentation.general.view.YearSelectorView;
import com.galdatia.android.presentation.general.widgets.BottomNavigationBar;
import com.galdatia.android.presentation.general.widgets.HorizontalRule;
import com.galdatia.android.presentation.general.widgets.button.FilledButton;
import com.galdatia.android.presentation.general.widgets.text.BodyPrimarySmallTextView;
import com.galdatia.android.presentation.general.widgets.text.BodyPrimaryXSmallTextView;
import com.galdatia.android.presentation.general.widgets.text.BodySecondaryXSmallTextView;
import com.galdatia.android.presentation.general.widgets.text.HeadingPrimaryMediumLightTextView;
import com.galdatia.android.presentation.general.widgets.text.HeadingSecondaryMediumLightTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumLightTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelPrimaryMediumTextView;
import com.galdatia.android.presentation.general.widgets.text.LabelSecondarySmallTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import actions.ActionHandler;
import resources.LayoutIds;

public abstract class GivingHistoryBinding extends androidx.databinding.ViewDataBinding {
  /**
   * A Guideline only anchors constraints and draws nothing, yet it is kept as a field like the
   * other views.
   */
  public final Guideline guideline;

  public final HorizontalRule rule3;

  public final LabelSecondarySmallTextView rowLabel2;

  public final BodyPrimaryXSmallTextView drpText4;

  /**
   * One of two ProgressBar fields; loadingIndicator is the other, and each is a separate view.
   */
  public final ProgressBar drpProgress;

  public final AppCompatImageView drpIcon;

  public final ImageView icon3;

  public final ImageView icon2;

  public final ConstraintLayout row2Container;

  public final BodyPrimarySmallTextView subtitleText;

  /**
   * drpList is a plain RecyclerView, while historyList below uses the project's own RecyclerView
   * subclass.
   */
  public final RecyclerView drpList;

  public final MaterialButton leftButton;

  public final ConstraintLayout summaryContainer;

  public final BodyPrimaryXSmallTextView drpText1;

  /**
   * Card view from the Material library; its styling comes from the layout, not from this class.
   */
  public final MaterialCardView cardView;

  public final MaterialButton rightButton;

  public final View divider2;

  public final BodyPrimarySmallTextView footerText;

  public final FilledButton primaryButton;

  /**
   * Boxed visibility flag that stays null until setShowSummary is called.
   */
  protected Boolean showSummary;

  public final ImageView icon1;

  public final ConstraintLayout section2;

  protected ActionHandler actionModel;

  public final BodySecondaryXSmallTextView drpNote1;

  public final HorizontalRule rule2;

  public final View drpDivider3;

  /**
   * A binding of an included layout rather than a view; its own views are reached through its
   * fields.
   */
  public final FooterBinding footerBinding;

  public final GaldatiaRecyclerView historyList;

  public final ConstraintLayout detailsContainer;

  public final AppCompatImageView chevronIcon;

  public final MaterialButton exportButton;

  /**
   * Text variables are stored as given; this class does no formatting.
   */
  protected String yearText;

  public final ConstraintLayout bottomSection;

  public final HeadingPrimaryMediumLightTextView sectionTitle2;

  public final ConstraintLayout drpSection1;

  public final YearSelectorView yearSelector;

  public final LabelPrimaryMediumTextView rowLabel1;

  /**
   * Data objects are bound whole, and the layout reads what it shows from them.
   */
  protected GivingSummaryInfo givingSummary;

  public final ConstraintLayout filterSection;

  protected Boolean showEmptyState;

  public final MaterialButton retryButton;

  public final LabelSecondarySmallTextView sectionLabel2;

  public final HorizontalRule rule1;

  protected DRPSummary drpSummary;

  public final View drpDivider1;

  /**
   * Each of the five listener fields has a matching abstract setter below, so all of them can be
   * set on the base type.
   */
  protected View.OnClickListener onDetailsClickListener;

  public final BodySecondaryXSmallTextView drpNote3;

  public final View drpDivider2;

  public final BodyPrimaryXSmallTextView rowText1;

  public final BodyPrimaryXSmallTextView rowText2;

  protected Boolean showDrpSection;

  public final HorizontalRule rule4;

  public final AppCompatTextView rowValue1;

  public final BodySecondaryXSmallTextView drpNote2;

  /**
   * Kept separate from yearText, so the two strings can be set independently.
   */
  protected String dateRangeText;

  public final AppCompatTextView yearLabel;

  public final MaterialButton shareButton;

  public final ConstraintLayout emptyContainer;

  public final BodyPrimaryXSmallTextView drpText2;

  public final ConstraintLayout row1Container;

  protected Boolean showHeader;

  public final HeadingSecondaryMediumLightTextView sectionTitle1;

  public final View divider1;

  public final BodyPrimaryXSmallTextView totalAmountText;

  protected View.OnClickListener onNextClickListener;

  public final ConstraintLayout section1;

  /**
   * Like the other Boolean flags, this stays null until its setter is called.
   */
  protected Boolean showYearFilter;

  public final ConstraintLayout drpSection3;

  public final LabelPrimaryMediumLightTextView sectionLabel1;

  protected Boolean showDetails;

  public final ImageView headerImage;

  protected View.OnClickListener onShareClickListener;

  /**
   * Boxed year, null until setSelectedYear is called.
   */
  protected Integer selectedYear;

  protected View.OnClickListener onPreviousClickListener;

  protected View.OnClickListener onExportClickListener;

  public final BottomNavigationBar bottomNavBar;

  public final LabelPrimaryMediumTextView totalLabel;

  public final ConstraintLayout drpSection2;

  public final ProgressBar loadingIndicator;

  public final BodyPrimaryXSmallTextView drpText3;

  /**
   * Two instances of the same row binding type, each with its own views, so rowBinding1 and
   * rowBinding2 are updated independently.
   */
  public final RowBinding rowBinding1;

  public final RowBinding rowBinding2;

  /**
   * Parameters are matched by position, not name. Many share a type (ConstraintLayout, ImageView,
   * HorizontalRule, MaterialButton), so a swapped pair would compile yet store the wrong view in a
   * field.
   */
  protected GivingHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerImage, FilledButton primaryButton, BottomNavigationBar bottomNavBar,
      ConstraintLayout summaryContainer, MaterialButton exportButton,
      AppCompatTextView yearLabel, ProgressBar loadingIndicator, MaterialButton shareButton,
      ConstraintLayout detailsContainer, LabelPrimaryMediumTextView totalLabel,
      ConstraintLayout emptyContainer, BodyPrimaryXSmallTextView totalAmountText, ImageView icon1,
      ImageView icon2, ImageView icon3, ConstraintLayout row1Container,
      ConstraintLayout row2Container, LabelPrimaryMediumTextView rowLabel1,
      AppCompatTextView rowValue1, BodyPrimaryXSmallTextView rowText1, View divider1,
      BodyPrimaryXSmallTextView rowText2, LabelSecondarySmallTextView rowLabel2,
      GaldatiaRecyclerView historyList, BodyPrimarySmallTextView subtitleText, HorizontalRule rule1,
      FooterBinding footerBinding, AppCompatImageView chevronIcon, View divider2,
      ConstraintLayout section1, ConstraintLayout section2, LabelPrimaryMediumLightTextView sectionLabel1,
      LabelSecondarySmallTextView sectionLabel2, HeadingSecondaryMediumLightTextView sectionTitle1,
      HeadingPrimaryMediumLightTextView sectionTitle2, MaterialButton leftButton,
      MaterialButton rightButton, RecyclerView drpList, HorizontalRule rule2, AppCompatImageView drpIcon,
      BodySecondaryXSmallTextView drpNote1, ConstraintLayout drpSection1, BodySecondaryXSmallTextView drpNote2,
      BodySecondaryXSmallTextView drpNote3, ConstraintLayout drpSection2, BodyPrimaryXSmallTextView drpText1,
      View drpDivider1, BodyPrimaryXSmallTextView drpText2, View drpDivider2, BodyPrimaryXSmallTextView drpText3,
      ConstraintLayout drpSection3, BodyPrimaryXSmallTextView drpText4, View drpDivider3,
      ProgressBar drpProgress, RowBinding rowBinding1, HorizontalRule rule3, RowBinding rowBinding2,
      MaterialCardView cardView, ConstraintLayout filterSection, HorizontalRule rule4,
      BodyPrimarySmallTextView footerText, Guideline guideline, ConstraintLayout bottomSection,
      MaterialButton retryButton, YearSelectorView yearSelector) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment only stores a reference; the constructor neither reads nor changes any view.
    this.headerImage = headerImage;
    this.guideline = guideline;
    this.rule3 = rule3;
    this.rowLabel2 = rowLabel2;
    this.drpText4 = drpText4;
    this.drpProgress = drpProgress;
    this.drpIcon = drpIcon;
    this.icon3 = icon3;
    this.icon2 = icon2;
    this.row2Container = row2Container;
    this.subtitleText = subtitleText;
    this.drpList = drpList;
    this.leftButton = leftButton;
    this.summaryContainer = summaryContainer;
    this.drpText1 = drpText1;
    this.cardView = cardView;
    this.rightButton = rightButton;
    this.divider2 = divider2;
    this.footerText = footerText;
    this.primaryButton = primaryButton;
    this.icon1 = icon1;
    this.section2 = section2;
    this.drpNote1 = drpNote1;
    this.rule2 = rule2;
    this.drpDivider3 = drpDivider3;
    // Included-layout bindings are stored exactly like views; their own views were resolved before
    // they reached this constructor.
    this.footerBinding = footerBinding;
    this.historyList = historyList;
    this.detailsContainer = detailsContainer;
    this.chevronIcon = chevronIcon;
    this.exportButton = exportButton;
    this.bottomSection = bottomSection;
    this.sectionTitle2 = sectionTitle2;
    this.drpSection1 = drpSection1;
    this.yearSelector = yearSelector;
    this.rowLabel1 = rowLabel1;
    this.filterSection = filterSection;
    this.retryButton = retryButton;
    this.sectionLabel2 = sectionLabel2;
    this.rule1 = rule1;
    this.drpDivider1 = drpDivider1;
    this.drpNote3 = drpNote3;
    this.drpDivider2 = drpDivider2;
    this.rowText1 = rowText1;
    this.rowText2 = rowText2;
    this.rule4 = rule4;
    this.rowValue1 = rowValue1;
    this.drpNote2 = drpNote2;
    this.yearLabel = yearLabel;
    this.shareButton = shareButton;
    this.emptyContainer = emptyContainer;
    this.drpText2 = drpText2;
    this.row1Container = row1Container;
    this.sectionTitle1 = sectionTitle1;
    this.divider1 = divider1;
    this.totalAmountText = totalAmountText;
    this.section1 = section1;
    this.drpSection3 = drpSection3;
    this.sectionLabel1 = sectionLabel1;
    this.bottomNavBar = bottomNavBar;
    this.totalLabel = totalLabel;
    this.drpSection2 = drpSection2;
    this.loadingIndicator = loadingIndicator;
    this.drpText3 = drpText3;
    this.rowBinding1 = rowBinding1;
    this.rowBinding2 = rowBinding2;
  }

  /**
   * Declared abstract so code holding this base type can set each variable; how a change reaches
   * the views is up to the concrete subclass.
   */
  public abstract void setYearText(String yearText);

  public abstract void setDateRangeText(String dateRangeText);

  /**
   * The Boolean setters take boxed values, so null can be passed as well as true and false.
   */
  public abstract void setShowHeader(Boolean showHeader);

  public abstract void setShowDetails(Boolean showDetails);

  public abstract void setShowEmptyState(Boolean showEmptyState);

  public abstract void setShowYearFilter(Boolean showYearFilter);

  public abstract void setShowSummary(Boolean showSummary);

  public abstract void setShowDrpSection(Boolean showDrpSection);

  /**
   * The data objects and the ActionHandler are passed as references; this type does not copy them.
   */
  public abstract void setDrpSummary(DRPSummary drpSummary);

  public abstract void setOnPreviousClickListener(View.OnClickListener onPreviousClickListener);

  public abstract void setOnNextClickListener(View.OnClickListener onNextClickListener);

  public abstract void setOnDetailsClickListener(View.OnClickListener onDetailsClickListener);

  public abstract void setOnExportClickListener(View.OnClickListener onExportClickListener);

  public abstract void setActionModel(ActionHandler actionModel);

  public abstract void setOnShareClickListener(View.OnClickListener onShareClickListener);

  public abstract void setSelectedYear(Integer selectedYear);

  public abstract void setGivingSummary(GivingSummaryInfo givingSummary);

  /**
   * With attachToParent true the root is added to parent; with false, parent only supplies layout
   * parameters.
   */
  public static GivingHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GivingHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    // inflateInternal inflates LayoutIds.GIVING_HISTORY and returns the matching binding, cast to
    // this type.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
      LayoutIds.GIVING_HISTORY, parent, attachToParent, component);
  }
}
