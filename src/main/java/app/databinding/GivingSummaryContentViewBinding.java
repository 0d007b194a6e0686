/*
 * Connects the giving-summary layout's views to the fields declared by GivingHistoryBinding and
 * keeps them in step with the values set on it. Construction binds the included survey layout
 * first, then maps 64 view slots, hands them to the superclass in its parameter order and requests
 * a first bind. Each setter stores its value, raises one shared dirty flag under the object's lock
 * and asks for a rebind. executeBindings drops the flag and reapplies every text, visibility,
 * listener and survey value in one pass, because no per-variable bits are kept. The survey binding
 * is run inline at the end of that pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.R;
import viewbinding.ViewBindings;

/**
 * Binds giving_summary_content_view (GivingHistoryBinding): the year and date-range texts, the
 * show flags as visibility of the header, details, empty state, year filter, summary and DRP
 * sections, and the click listeners on their buttons. The footer and the two rows are not laid
 * out in the layout yet, so their nested bindings stay null. The included survey takes the giving
 * summary's survey, the selected rank (selectedYear) and the action model its ratings report to.
 */
public class GivingSummaryContentViewBinding extends GivingHistoryBinding {
  /**
   * Maps each view id to its slot in the array mapBindings returns; slots 1 to 63 are filled here
   * and read back by index in the private constructor, so adding an id means adding a matching
   * cast there and raising the slot count of 64 passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.headerImage, 1);
    sViewsWithIds.put(R.id.primaryButton, 2);
    sViewsWithIds.put(R.id.bottomNavBar, 3);
    sViewsWithIds.put(R.id.summaryContainer, 4);
    sViewsWithIds.put(R.id.exportButton, 5);
    sViewsWithIds.put(R.id.yearLabel, 6);
    sViewsWithIds.put(R.id.loadingIndicator, 7);
    sViewsWithIds.put(R.id.shareButton, 8);
    sViewsWithIds.put(R.id.detailsContainer, 9);
    sViewsWithIds.put(R.id.totalLabel, 10);
    sViewsWithIds.put(R.id.emptyContainer, 11);
    sViewsWithIds.put(R.id.totalAmountText, 12);
    sViewsWithIds.put(R.id.icon1, 13);
    sViewsWithIds.put(R.id.icon2, 14);
    sViewsWithIds.put(R.id.icon3, 15);
    sViewsWithIds.put(R.id.row1Container, 16);
    sViewsWithIds.put(R.id.row2Container, 17);
    sViewsWithIds.put(R.id.rowLabel1, 18);
    sViewsWithIds.put(R.id.rowValue1, 19);
    sViewsWithIds.put(R.id.rowText1, 20);
    sViewsWithIds.put(R.id.divider1, 21);
    sViewsWithIds.put(R.id.rowText2, 22);
    sViewsWithIds.put(R.id.rowLabel2, 23);
    sViewsWithIds.put(R.id.historyList, 24);
    sViewsWithIds.put(R.id.subtitleText, 25);
    sViewsWithIds.put(R.id.rule1, 26);
    sViewsWithIds.put(R.id.chevronIcon, 27);
    sViewsWithIds.put(R.id.divider2, 28);
    sViewsWithIds.put(R.id.section1, 29);
    sViewsWithIds.put(R.id.section2, 30);
    sViewsWithIds.put(R.id.sectionLabel1, 31);
    sViewsWithIds.put(R.id.sectionLabel2, 32);
    sViewsWithIds.put(R.id.sectionTitle1, 33);
    sViewsWithIds.put(R.id.sectionTitle2, 34);
    sViewsWithIds.put(R.id.leftButton, 35);
    sViewsWithIds.put(R.id.rightButton, 36);
    sViewsWithIds.put(R.id.drpList, 37);
    sViewsWithIds.put(R.id.rule2, 38);
    sViewsWithIds.put(R.id.drpIcon, 39);
    sViewsWithIds.put(R.id.drpNote1, 40);
    sViewsWithIds.put(R.id.drpSection1, 41);
    sViewsWithIds.put(R.id.drpNote2, 42);
    sViewsWithIds.put(R.id.drpNote3, 43);
    sViewsWithIds.put(R.id.drpSection2, 44);
    sViewsWithIds.put(R.id.drpText1, 45);
    sViewsWithIds.put(R.id.drpDivider1, 46);
    sViewsWithIds.put(R.id.drpText2, 47);
    sViewsWithIds.put(R.id.drpDivider2, 48);
    sViewsWithIds.put(R.id.drpText3, 49);
    sViewsWithIds.put(R.id.drpSection3, 50);
    sViewsWithIds.put(R.id.drpText4, 51);
    sViewsWithIds.put(R.id.drpDivider3, 52);
    sViewsWithIds.put(R.id.drpProgress, 53);
    sViewsWithIds.put(R.id.rule3, 54);
    sViewsWithIds.put(R.id.cardView, 55);
    sViewsWithIds.put(R.id.filterSection, 56);
    sViewsWithIds.put(R.id.rule4, 57);
    sViewsWithIds.put(R.id.footerText, 58);
    sViewsWithIds.put(R.id.guideline, 59);
    sViewsWithIds.put(R.id.bottomSection, 60);
    sViewsWithIds.put(R.id.retryButton, 61);
    sViewsWithIds.put(R.id.yearSelector, 62);
    // The footer slot is the only one not passed on as a raw view; the constructor wraps it in a
    // FooterBindingImpl.
    sViewsWithIds.put(R.id.footer, 63);
  }

  /**
   * One flag stands for all variables, so any setter causes a full pass; it starts true, matching
   * the invalidateAll the constructor makes.
   */
  private boolean dirty = true;

  /**
   * Binding of the included survey view, fetched once in the constructor and given the survey,
   * position, handler and second listener on each pass.
   */
  public final SurveyItemBinding surveyBinding;

  /**
   * Public entry point: builds the whole binding from an already inflated root.
   */
  public GivingSummaryContentViewBinding(DataBindingComponent bindingComponent, View root) {
    // bindSurvey runs as an argument, so the survey is bound before mapBindings walks the tree; 64
    // is one more than the highest slot used.
    this(bindingComponent, root, mapBindings(bindingComponent, bindSurvey(bindingComponent, root), 64, null, sViewsWithIds));
  }

  /** Binds the included survey first, so the mapping below leaves its tagged views to it. */
  private static View bindSurvey(DataBindingComponent bindingComponent, View root) {
    // The new binding is not kept here; the private constructor reads it back from the same survey
    // view through DataBindingUtil.getBinding.
    new SurveyFeedbackBinding(bindingComponent, root.findViewById(R.id.survey));
    return root;
  }

  private GivingSummaryContentViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the exact order of GivingHistoryBinding's constructor parameters, and
    // the local field count of 0 means there are no observed fields for onFieldChange to report.
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (FilledButton) bindings[2],
        (BottomNavigationBar) bindings[3],
        (ConstraintLayout) bindings[4],
        (MaterialButton) bindings[5],
        (AppCompatTextView) bindings[6],
        (ProgressBar) bindings[7],
        (MaterialButton) bindings[8],
        (ConstraintLayout) bindings[9],
        (LabelPrimaryMediumTextView) bindings[10],
        (ConstraintLayout) bindings[11],
        (BodyPrimaryXSmallTextView) bindings[12],
        (ImageView) bindings[13],
        (ImageView) bindings[14],
        (ImageView) bindings[15],
        (ConstraintLayout) bindings[16],
        (ConstraintLayout) bindings[17],
        (LabelPrimaryMediumTextView) bindings[18],
        (AppCompatTextView) bindings[19],
        (BodyPrimaryXSmallTextView) bindings[20],
        (View) bindings[21],
        (BodyPrimaryXSmallTextView) bindings[22],
        (LabelSecondarySmallTextView) bindings[23],
        (GaldatiaRecyclerView) bindings[24],
        (BodyPrimarySmallTextView) bindings[25],
        (HorizontalRule) bindings[26],
        new FooterBindingImpl(bindingComponent, (View) bindings[63]),
        (AppCompatImageView) bindings[27],
        (View) bindings[28],
        (ConstraintLayout) bindings[29],
        (ConstraintLayout) bindings[30],
        (LabelPrimaryMediumLightTextView) bindings[31],
        (LabelSecondarySmallTextView) bindings[32],
        (HeadingSecondaryMediumLightTextView) bindings[33],
        (HeadingPrimaryMediumLightTextView) bindings[34],
        (MaterialButton) bindings[35],
        (MaterialButton) bindings[36],
        (RecyclerView) bindings[37],
        (HorizontalRule) bindings[38],
        (AppCompatImageView) bindings[39],
        (BodySecondaryXSmallTextView) bindings[40],
        (ConstraintLayout) bindings[41],
        (BodySecondaryXSmallTextView) bindings[42],
        (BodySecondaryXSmallTextView) bindings[43],
        (ConstraintLayout) bindings[44],
        (BodyPrimaryXSmallTextView) bindings[45],
        (View) bindings[46],
        (BodyPrimaryXSmallTextView) bindings[47],
        (View) bindings[48],
        (BodyPrimaryXSmallTextView) bindings[49],
        (ConstraintLayout) bindings[50],
        (BodyPrimaryXSmallTextView) bindings[51],
        (View) bindings[52],
        (ProgressBar) bindings[53],
        null /* rowBinding1: include not laid out */,
        (HorizontalRule) bindings[54],
        null /* rowBinding2: include not laid out */,
        (MaterialCardView) bindings[55],
        (ConstraintLayout) bindings[56],
        (HorizontalRule) bindings[57],
        (BodyPrimarySmallTextView) bindings[58],
        (Guideline) bindings[59],
        (ConstraintLayout) bindings[60],
        (MaterialButton) bindings[61],
        (YearSelectorView) bindings[62]);
    // Read only after super has returned, since the field is final and the survey view's binding
    // was created before mapping.
    surveyBinding = DataBindingUtil.getBinding(root.findViewById(R.id.survey));
    setRootTag(root);
    // Schedules the first pass, so every view gets its bound state even if no setter is ever
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Only the flag is guarded; requestRebind runs outside the lock.
    synchronized (this) {
      dirty = true;
    }
    requestRebind();
  }

  /**
   * True from construction until the first executeBindings, and again after any setter.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirty;
    }
  }

  /**
   * Every variable id is refused, so values reach this binding only through the typed setters
   * below; a caller using the generic setVariable path gets false and nothing is stored.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * Same steps as each setter below: store the value, raise the shared flag, then request a
   * rebind; several setters called before the next frame are served by one executeBindings pass.
   */
  @Override
  public void setYearText(String yearText) {
    this.yearText = yearText;
    synchronized (this) {
      dirty = true;
    }
    super.requestRebind();
  }

  @Override
  public void setDateRangeText(String dateRangeText) {
    this.dateRangeText = dateRangeText;
    synchronized (this) {
      dirty = true;
    }
    super.requestRebind();
  }

  @Override
  public void setShowHeader(Boolean showHeader) {
    this.showHeader = showHeader;
    synchronized (this) {
      dirty = true;
    }
    super.requestRebind();
  }

  @Override
  public void setShowDetails(Boolean showDetails) {
    this.showDetails = showDetails;
    synchronized (this) {
      dirty = true;
    }
    super.requestRebind();
  }

  @Override
  public void setShowEmptyState(Boolean showEmptyState) {
    this.showEmptyState = showEmptyState;
    synchronized (this) {
      dirty = true;
    }
    super.requestRebind();
  }

  @Override
  public void setShowYearFilter(Boolean showYearFilter) {
    this.showYearFilter = showYearFilter;
    synchronized (this) {
      dirty = true;
    }
    super.requestRebind();
  }

  @Override
  public void setShowSummary(Boolean showSummary) {
    this.showSummary = showSummary;
    synchronized (this) {
      dirty = true;
    }
    super.requestRebind();
  }

  @Override
  public void setShowDrpSection(Boolean showDrpSection) {
    this.showDrpSection = showDrpSection;
    synchronized (this) {
      dirty = true;
    }
    super.requestRebind();
  }

  @Override
  public void setDrpSummary(DRPSummary drpSummary) {
    this.drpSummary = drpSummary;
    synchronized (this) {
      dirty = true;
    }
    super.requestRebind();
  }

  @Override
  public void setOnPreviousClickListener(View.OnClickListener onPreviousClickListener) {
    this.onPreviousClickListener = onPreviousClickListener;
    synchronized (this) {
      dirty = true;
    }
    super.requestRebind();
  }

  @Override
  public void setOnNextClickListener(View.OnClickListener onNextClickListener) {
    this.onNextClickListener = onNextClickListener;
    synchronized (this) {
      dirty = true;
    }
    super.requestRebind();
  }

  @Override
  public void setOnDetailsClickListener(View.OnClickListener onDetailsClickListener) {
    this.onDetailsClickListener = onDetailsClickListener;
    synchronized (this) {
      dirty = true;
    }
    super.requestRebind();
  }

  @Override
  public void setOnExportClickListener(View.OnClickListener onExportClickListener) {
    this.onExportClickListener = onExportClickListener;
    synchronized (this) {
      dirty = true;
    }
    super.requestRebind();
  }

  /**
   * The handler set here reaches the survey binding, not any view of this layout.
   */
  @Override
  public void setActionModel(ActionHandler actionModel) {
    this.actionModel = actionModel;
    synchronized (this) {
      dirty = true;
    }
    super.requestRebind();
  }

  @Override
  public void setOnShareClickListener(View.OnClickListener onShareClickListener) {
    this.onShareClickListener = onShareClickListener;
    synchronized (this) {
      dirty = true;
    }
    super.requestRebind();
  }

  @Override
  public void setSelectedYear(Integer selectedYear) {
    this.selectedYear = selectedYear;
    synchronized (this) {
      dirty = true;
    }
    super.requestRebind();
  }

  /**
   * Stored whole; executeBindings reads only its survey.
   */
  @Override
  public void setGivingSummary(GivingSummaryInfo givingSummary) {
    this.givingSummary = givingSummary;
    synchronized (this) {
      dirty = true;
    }
    super.requestRebind();
  }

  /**
   * No observable is registered (local field count 0), so there is never a field change to act on.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clears the flag before reading the values, so a setter called during the pass raises it again
   * and schedules another pass instead of being lost.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirty = false;
    }
    // Both texts are set on every pass, even when only a show flag changed, because the single
    // flag cannot say which value moved.
    TextViewBindingAdapter.setText(this.yearLabel, yearText);
    TextViewBindingAdapter.setText(this.subtitleText, dateRangeText);
    // Boolean.TRUE.equals treats null like false, so a show flag that was never set passes false
    // for its view.
    ViewBindings.setVisibleIf(this.headerImage, Boolean.TRUE.equals(showHeader));
    ViewBindings.setVisibleIf(this.detailsContainer, Boolean.TRUE.equals(showDetails));
    ViewBindings.setVisibleIf(this.emptyContainer, Boolean.TRUE.equals(showEmptyState));
    ViewBindings.setVisibleIf(this.filterSection, Boolean.TRUE.equals(showYearFilter));
    ViewBindings.setVisibleIf(this.summaryContainer, Boolean.TRUE.equals(showSummary));
    // A single flag governs all three DRP sections, so they are always given the same value.
    ViewBindings.setVisibleIf(this.drpSection1, Boolean.TRUE.equals(showDrpSection));
    ViewBindings.setVisibleIf(this.drpSection2, Boolean.TRUE.equals(showDrpSection));
    ViewBindings.setVisibleIf(this.drpSection3, Boolean.TRUE.equals(showDrpSection));
    // leftButton, rightButton and exportButton get their listeners from GivingSummaryContentView itself.
    this.detailsContainer.setOnClickListener(onDetailsClickListener);
    // A null listener passed here replaces any earlier one on the share button.
    this.shareButton.setOnClickListener(onShareClickListener);
    // A null summary sends a null survey rather than skipping the call, so a cleared summary also
    // clears the survey's value.
    surveyBinding.setSurvey(givingSummary != null ? givingSummary.getSurvey() : null);
    // The selected year goes in as the survey's position, unchanged.
    surveyBinding.setPosition(selectedYear);
    surveyBinding.setActionHandler(actionModel);
    // The export listener is the survey's edit choice.
    surveyBinding.setSecondClickListener(onExportClickListener);
    // Runs the survey's pending bindings now, in this same pass, so its values land together with
    // this layout's rather than on a later frame.
    executeBindingsOn(surveyBinding);
  }
}
