/*
 * Shows a giving-history screen: a data-bound layout that callers fill through setter methods and
 * that reports user taps back through nullable callback properties. The bar charts are sized in
 * code. showTwoBarSummary or showThreeBarSummary sets the amount texts, then resizes the bar
 * views' layout params in proportion to the amounts, keeping bars wide enough for their labels
 * where the code checks it. Survey state (surveyRank, surveyAnswered) is shared by the click
 * handlers and setGivingSummaryData, which decides whether the survey card shows. The handlers
 * read the survey from givingSummary, which stays the empty info until setGivingSummaryData has
 * run.
 */
package com.galdatia.android.presentation.features.home.giving_summary

import actions.ActionHandler
import app.util.formatWholeAmount
import app.databinding.GivingHistoryBinding
import app.format.isCurrentYear
import app.extensions.dpToPx
import app.giving.DoneeItem
import app.giving.GivingSummaryAdapter
import app.giving.DoneeAdapter as GivingSummaryDoneeListAdapter
import res.R
import text.TextMeasure
import app.ui.setVisibleIf
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galdatia.android.domain.data.GivingSummaryInfo
import com.galdatia.android.domain.data.GivingYear
import com.galdatia.android.domain.data.drp.DRPSummary
import com.galdatia.android.domain.data.survey.Survey
import com.galdatia.android.presentation.extensions.addHorizontalDivider
import com.galdatia.android.presentation.extensions.setHorizontal
import com.galdatia.android.presentation.general.view.GaldatiaRecyclerView
import com.galdatia.android.presentation.general.view.YearSelectorView
import com.galdatia.android.presentation.general.widgets.text.BodyPrimaryXSmallTextView
import com.galdatia.android.presentation.general.widgets.text.BodySecondaryXSmallTextView
import com.galdatia.android.presentation.general.widgets.text.LabelSecondaryXSmallTextView
import com.google.android.material.button.MaterialButton
import java.util.Locale
import kotlin.math.floor
import kotlin.math.max

/**
 * When the context is an AppCompatActivity, it becomes the binding's lifecycle owner in init, so
 * lifecycle-aware bound expressions can update; any other context leaves the owner unset.
 */
@Suppress("Detekt")
class GivingSummaryContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * Last amounts charted; in three-bar mode totalAmount is the sum of both previous-year halves,
     * in two-bar mode the previous-year total.
     */
    private var currentYearAmount: Double = 0.0
    private var totalAmount: Double = 0.0
    /**
     * Set by the close and dismiss handlers. Once true, setGivingSummaryData keeps the survey
     * hidden for the rest of this view's life.
     */
    private var surveyAnswered: Boolean = false
    /**
     * Full width of the current-year bar, read once from its measured width; 0 means not yet
     * captured. Caching it keeps a fixed scale reference, because the same bar's width is later
     * overwritten.
     */
    private var fullCurrentYearBarWidth: Int = 0
    /**
     * Callbacks fired by the click handlers; a null callback makes that tap do nothing.
     */
    var onSendSummaryClicked: (() -> Unit)? = null
    var onSendCurrentYearSummaryEditClicked: (() -> Unit)? = null
    var giftHistoryButtonClicked: (() -> Unit)? = null
    var findYourOrgBtnClicked: (() -> Unit)? = null
    var onViewGenerosityLevelsClicked: (() -> Unit)? = null
    var onSurveyRankSelected: ((Survey, Int) -> Unit)? = null
    var onSurveyCloseClicked: ((Survey) -> Unit)? = null
    var onSurveyEditChoiceClicked: ((Survey) -> Unit)? = null
    var onSurveyDismissClicked: ((Survey) -> Unit)? = null
    var onSurveyShown: ((Survey) -> Unit)? = null
    var onEditEmailClicked: (() -> Unit)? = null
    /**
     * Inflated and attached to this FrameLayout, so the bound layout is this view's content.
     */
    val binding: GivingHistoryBinding = GivingHistoryBinding.inflate(LayoutInflater.from(context), this, true)
    val yearSelectorView: YearSelectorView = binding.yearSelector
    private val frequencyChartRecyclerView: RecyclerView = binding.drpList
    private val doneeListRecyclerView: GaldatiaRecyclerView = binding.historyList
    private val currentYearGivingAmountBar: View = binding.drpDivider1
    private val previousYearJanToDateGivingAmountBar: View = binding.drpDivider2
    private val previousYearDateToDecGivingAmountBar: View = binding.drpDivider3
    private val currentYearGivingAmount: BodyPrimaryXSmallTextView = binding.drpText1
    private val previousYearJanToDateGivingAmount: BodyPrimaryXSmallTextView = binding.drpText2
    private val previousYearDateToDecGivingAmount: BodyPrimaryXSmallTextView = binding.drpText4
    private val legendContainer: ConstraintLayout = binding.section1
    private val legendFirstText: BodySecondaryXSmallTextView = binding.drpNote1
    private val legendSecondText: BodySecondaryXSmallTextView = binding.drpNote2
    private val centerLegend: ConstraintLayout = binding.section2
    private val barChartSubtextMessage: BodyPrimaryXSmallTextView = binding.rowText1
    private val infoTextView: LabelSecondaryXSmallTextView = binding.footerBinding.givingSummaryInfoTextView
    private val previousYearBarChartContainer: ConstraintLayout = binding.drpSection2
    private val previousYearTotalGivingAmountBar: View = binding.divider2
    private val previousYearTotalGivingAmount: BodyPrimaryXSmallTextView = binding.rowText2
    private val previousYearSplitBarChart: ConstraintLayout = binding.drpSection3
    private val emailAddressText: AppCompatTextView = binding.yearLabel
    private val sendSummaryButton: MaterialButton = binding.exportButton
    /**
     * Starts as the empty info so the survey handlers can read survey before any real data is set.
     */
    private var givingSummary: GivingSummaryInfo = GivingSummaryInfo.getEmpty()
    /**
     * -1 means no rank chosen yet; onRankSelected accepts a rank only in that state, and closing
     * the survey stores 0.
     */
    private var surveyRank: Int = -1
    /**
     * Lazy so the cast reads the adapter that init assigns; any earlier access would find no
     * adapter of this type.
     */
    private val givingSummaryDoneeListAdapter: GivingSummaryDoneeListAdapter by lazy { doneeListRecyclerView.adapter as GivingSummaryDoneeListAdapter }
    /**
     * Created on first access, which is the adapter assignment in init.
     */
    private val givingSummaryFrequencyListAdapter: GivingSummaryAdapter by lazy { GivingSummaryAdapter() }

    init {
        val activity = context as? AppCompatActivity
        if (activity != null) {
            binding.lifecycleOwner = activity
        }

        // FrameLayout skips its own drawing pass by default; this turns it back on.
        setWillNotDraw(false)
        // Both sizes are given in dp and converted to pixels for the current display density.
        doneeListRecyclerView.addRoundedCornerDecoration(
            doneeListRecyclerView.resources.displayMetrics.dpToPx(16f),
            doneeListRecyclerView.resources.displayMetrics.dpToPx(24f),
        )

        doneeListRecyclerView.setHorizontal()
        // Must be assigned before anything touches givingSummaryDoneeListAdapter, whose lazy cast
        // reads this adapter.
        doneeListRecyclerView.adapter = GivingSummaryDoneeListAdapter()
        frequencyChartRecyclerView.setHorizontal()
        frequencyChartRecyclerView.addHorizontalDivider(R.drawable.horizontal_divider_double_gen)
        frequencyChartRecyclerView.adapter = givingSummaryFrequencyListAdapter

        // Listeners are wired first. Then every section starts hidden, with the empty summary
        // bound, until callers push data.
        setupClickListeners()
        binding.setShowSummary(false)
        binding.setShowEmptyState(false)
        binding.setShowDetails(false)
        binding.setShowYearFilter(false)
        binding.setShowEmptyState(false)
        binding.setGivingSummary(GivingSummaryInfo.getEmpty())
    }

    /**
     * Builds a fresh ConstraintSet holding only these constraints and applies it to drpSection1.
     * The amount view is placed after the label, vertically aligned with it and bounded by the
     * parent end, with a 20 px start margin. Used when the current-year amount is zero.
     */
    private fun constrainLabelToBar(amountView: View, labelView: View) {
        val constraintSet = ConstraintSet().apply {
            connect(amountView.id, ConstraintSet.START, labelView.id, ConstraintSet.END)
            connect(amountView.id, ConstraintSet.TOP, labelView.id, ConstraintSet.TOP)
            connect(amountView.id, ConstraintSet.BOTTOM, labelView.id, ConstraintSet.BOTTOM)
            connect(amountView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            setMargin(amountView.id, ConstraintSet.START, 20)
        }
        constraintSet.applyTo(binding.drpSection1)
    }

    /**
     * Sizes the two previous-year segments so they share maxBarWidth. scaleFactor is amount per
     * pixel. Each segment starts at its label width plus 16dp. Example: maxBarWidth 600,
     * scaleFactor 2, halves 800 and 200, label widths 100 and 90. The first half gets 400 px; 600
     * - 400 = 200 >= 90, so the second half gets 200 px. The first half then becomes max(600 -
     * 200, 100) = 400, and the total is 600.
     */
    private fun adjustBarWidths(
        previousYearJanToDate: Double,
        previousYearDateToDec: Double,
        maxBarWidth: Int,
        scaleFactor: Double
    ) {
        val textDefaultWidth = TextMeasure.measureTextWidth(
            previousYearJanToDateGivingAmount.text.toString(),
            previousYearJanToDateGivingAmount
        ).toInt() + resources.displayMetrics.dpToPx(16f).toInt()
        val textoPreviousWidth = TextMeasure.measureTextWidth(
            previousYearDateToDecGivingAmount.text.toString(),
            previousYearDateToDecGivingAmount
        ).toInt() + resources.displayMetrics.dpToPx(16f).toInt()

        var currentYearJanToDateWidth = textDefaultWidth
        var currentYearDateToDecWidth = textoPreviousWidth

        // Only the second half has giving: the first keeps its label width, and the second fills
        // the rest but never drops below its own label width. When both halves are zero, both keep
        // their label widths.
        if (previousYearJanToDate == 0.0 && previousYearDateToDec > 0.0) {
            currentYearDateToDecWidth = max(maxBarWidth - textDefaultWidth, textoPreviousWidth)
        } else if (previousYearDateToDec == 0.0 && previousYearJanToDate > 0.0) {
            currentYearJanToDateWidth = max(maxBarWidth - textoPreviousWidth, textDefaultWidth)
        } else if (previousYearDateToDec > 0.0 && previousYearJanToDate > 0.0) {
            //adjust years bar to show in the graphic that one year is more amount than the other
            if (previousYearJanToDate > previousYearDateToDec) {
                //adjust previous year to complete maxBarWidth avoiding text overlapping
                val janToDateWidth = previousYearJanToDate / scaleFactor
                // The larger half is scaled first. The smaller half takes the leftover space only
                // if that leaves it at least as wide as its label. The larger half then gets
                // whatever remains, but not less than its label width.
                if ((maxBarWidth - janToDateWidth) >= currentYearDateToDecWidth) {
                    currentYearDateToDecWidth = maxBarWidth - janToDateWidth.toInt()
                }
                currentYearJanToDateWidth =
                    max(maxBarWidth - currentYearDateToDecWidth, textDefaultWidth)
            } else {
                //adjust previous year to complete maxBarWidth avoiding text overlapping
                val dateToDecWidth = previousYearDateToDec / scaleFactor
                if ((maxBarWidth - dateToDecWidth) >= currentYearJanToDateWidth) {
                    currentYearJanToDateWidth = maxBarWidth - dateToDecWidth.toInt()
                }
                currentYearDateToDecWidth =
                    max(maxBarWidth - currentYearJanToDateWidth, textoPreviousWidth)
            }
        }

        // Layout params are assigned back because only setting layoutParams requests a new layout;
        // changing the width field alone does not.
        val layoutParams1 = previousYearJanToDateGivingAmountBar.layoutParams
        layoutParams1.width = currentYearJanToDateWidth
        previousYearJanToDateGivingAmountBar.layoutParams = layoutParams1

        val layoutParams2 = previousYearDateToDecGivingAmountBar.layoutParams
        layoutParams2.width = currentYearDateToDecWidth
        previousYearDateToDecGivingAmountBar.layoutParams = layoutParams2
    }

    private fun setDrpSummaryData(summary: DRPSummary) {
        binding.setDrpSummary(summary)
        // The header shows when either the current-year or the previous-year tier is shown.
        binding.setShowHeader(summary.isShowingCurrentYearTier() || summary.isShowingPreviousYearTier())
    }

    private fun hideEmailSection() {
        // Only the summary container is hidden; showEmailInfo makes it visible again.
        binding.summaryContainer.visibility = View.GONE
    }

    private fun setupClickListeners() {
        // sendSummaryButton and rightButton both end in onSendSummaryClicked.
        sendSummaryButton.setOnClickListener { handleSendSummaryButtonClick(it) }
        binding.rightButton.setOnClickListener { handleSendSummaryClick(it) }
        binding.leftButton.setOnClickListener { handleCurrentYearEditClick(it) }
        binding.retryButton.setOnClickListener { handleGiftHistoryClick(it) }
        binding.primaryButton.setOnClickListener { handleFindYourOrgClick(it) }
        // These listeners are handed to the binding as variables, so the layout expressions decide
        // which views receive them.
        binding.setOnShareClickListener(View.OnClickListener { handleViewGenerosityLevelsClick(it) })
        binding.setOnNextClickListener(View.OnClickListener { handleSurveyCloseClick(it) })
        binding.setOnDetailsClickListener(View.OnClickListener { handleSurveyDismissClick(it) })
        binding.setOnExportClickListener(View.OnClickListener { handleSurveyEditChoiceClick(it) })
        binding.setActionModel(object : ActionHandler {

            // Ignored while the survey is inactive. Only the first rank is taken: after
            // setSurveyRank stores it, further taps are dropped until the rank is reset to -1. The
            // callback runs before the rank is stored locally.
            override fun onRankSelected(rank: Int) {
                if (!givingSummary.survey.isActive) {
                    return
                }

                if (surveyRank == -1) {
                    onSurveyRankSelected?.invoke(givingSummary.survey, rank)
                    setSurveyRank(rank)
                }
            }

        })
        binding.setOnPreviousClickListener(View.OnClickListener { handleEditEmailClick(it) })
    }

    private fun handleSendSummaryClick(view: View) {
        onSendSummaryClicked?.invoke()
    }

    private fun handleCurrentYearEditClick(view: View) {
        onSendCurrentYearSummaryEditClicked?.invoke()
    }

    private fun handleGiftHistoryClick(view: View) {
        giftHistoryButtonClicked?.invoke()
    }

    private fun handleFindYourOrgClick(view: View) {
        findYourOrgBtnClicked?.invoke()
    }

    private fun handleViewGenerosityLevelsClick(view: View) {
        onViewGenerosityLevelsClicked?.invoke()
    }

    /**
     * Closing counts as answering. It records rank 0, so later rank taps are ignored, hides the
     * survey card and pushes 0 to the binding's selected value.
     */
    private fun handleSurveyCloseClick(view: View) {
        if (!givingSummary.survey.isActive) {
            return
        }

        onSurveyCloseClicked?.invoke(givingSummary.survey)
        surveyAnswered = true
        surveyRank = 0
        binding.setShowSummary(false)
        setSurveyRank(0)
    }

    /**
     * Marks the survey answered and hides it, but leaves the stored rank as it was.
     */
    private fun handleSurveyDismissClick(view: View) {
        if (!givingSummary.survey.isActive) {
            return
        }
        surveyAnswered = true

        binding.setShowSummary(false)
        onSurveyDismissClicked?.invoke(givingSummary.survey)
    }

    /**
     * Resets the rank to -1 so the next onRankSelected is accepted again; the survey card stays
     * visible.
     */
    private fun handleSurveyEditChoiceClick(view: View) {
        if (!givingSummary.survey.isActive) {
            return
        }
        onSurveyEditChoiceClicked?.invoke(givingSummary.survey)
        setSurveyRank(-1)
    }

    private fun handleEditEmailClick(view: View) {
        onEditEmailClicked?.invoke()
    }

    private fun handleSendSummaryButtonClick(view: View) {
        onSendSummaryClicked?.invoke()
    }

    /**
     * Switches to the split chart: one current-year bar against a previous year split into two
     * segments. The current-year bar should already be measured, because its measured width
     * becomes the full-scale width on the first call.
     */
    fun showThreeBarSummary(
        currentYearTotal: Double,
        previousYearJanToDate: Double,
        previousYearDateToDec: Double,
        currentYear: String,
        previousYear: String
    ) {
        previousYearBarChartContainer.visibility = View.GONE
        previousYearSplitBarChart.visibility = View.VISIBLE

        // Year labels
        binding.totalLabel.text = currentYear
        binding.drpText3.text = previousYear

        currentYearAmount = currentYearTotal
        // The previous-year total used for scaling is the sum of its two halves.
        totalAmount = previousYearJanToDate + previousYearDateToDec

        // Display every bar
        currentYearGivingAmountBar.visibility = View.VISIBLE
        previousYearJanToDateGivingAmountBar.visibility = View.VISIBLE
        previousYearDateToDecGivingAmountBar.visibility = View.VISIBLE

        // Establish amounts for every bar
        currentYearGivingAmount.text =
            String.format(
                context.resources.getString(R.string.amount_format),
                floor(currentYearTotal).formatWholeAmount()
            ) // Currency

        previousYearJanToDateGivingAmount.text =
            String.format(
                context.resources.getString(R.string.amount_format),
                floor(previousYearJanToDate).formatWholeAmount()
            ) // Currency
        previousYearDateToDecGivingAmount.text =
            String.format(
                context.resources.getString(R.string.amount_format),
                floor(previousYearDateToDec).formatWholeAmount()
            ) // Currency

        // A zero current year gets the zero-giving colour, and its amount label is attached beside
        // the year label.
        if (currentYearAmount == 0.0) {
            currentYearGivingAmountBar.setBackgroundColor(ContextCompat.getColor(context, R.color.zero_giving_bar))
            constrainLabelToBar(currentYearGivingAmount, binding.totalLabel)
        } else {
            currentYearGivingAmountBar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }

        // Display and size bars proportionally based on respective amounts
        if (fullCurrentYearBarWidth == 0) {
            fullCurrentYearBarWidth = currentYearGivingAmountBar.measuredWidth
        }
        val maxWidth = fullCurrentYearBarWidth
        // Amount per pixel when the previous year is the larger. Example: total 1200 over a 600 px
        // bar gives 2 per pixel, so a current year of 300 maps to 150 px.
        val factor = totalAmount / maxWidth

        // The previous year is larger: the current bar is scaled down but kept at least its label
        // width plus 16dp, and the two previous segments share the full width.
        if (currentYearAmount < totalAmount) {

            val layoutParamsCurrentYear = currentYearGivingAmountBar.layoutParams
            currentYearGivingAmountBar.layoutParams = layoutParamsCurrentYear
            val amountCurrentYearWidth = (currentYearAmount / factor).toInt()

            val textCurrentYearWidth: Int = TextMeasure.measureTextWidth(
                currentYearGivingAmount.text.toString(),
                currentYearGivingAmount
            ).toInt() + resources.displayMetrics.dpToPx(16f).toInt()

            layoutParamsCurrentYear.width =
                max(amountCurrentYearWidth, textCurrentYearWidth)
            currentYearGivingAmountBar.layoutParams = layoutParamsCurrentYear

            adjustBarWidths(
                previousYearJanToDate,
                previousYearDateToDec,
                maxWidth,
                factor
            )
        } else {
            // The current year is larger or equal: it fills the full width, and the previous
            // segments share a width in proportion. Example: current 1000, previous 500, maxWidth
            // 600 gives maxChangeWidth 300 and about 1.67 per pixel. When both are zero, 0/0 is
            // NaN and NaN.toInt() is 0, so adjustBarWidths leaves both segments at their label
            // widths.
            val factor = currentYearAmount / maxWidth
            val factorAmount = totalAmount / currentYearAmount
            val maxChangeWidth = (maxWidth * factorAmount).toInt()

            val layoutParamsCurrentYear = currentYearGivingAmountBar.layoutParams

            // This branch is reached with a non-positive current total only when the previous
            // total is not larger; the bar then just fits its label.
            if (currentYearTotal > 0.0) {
                layoutParamsCurrentYear.width = maxWidth
            } else {
                val textCurrentYearWidth: Int = TextMeasure.measureTextWidth(
                    currentYearGivingAmount.text.toString(),
                    currentYearGivingAmount
                ).toInt() + resources.displayMetrics.dpToPx(16f).toInt()
                layoutParamsCurrentYear.width = textCurrentYearWidth
            }
            currentYearGivingAmountBar.layoutParams = layoutParamsCurrentYear

            adjustBarWidths(
                previousYearJanToDate,
                previousYearDateToDec,
                maxChangeWidth,
                factor
            )
        }
    }

    /**
     * Replaces the centered legend with the two-text date-range legend; showCenterLegend does the
     * reverse.
     */
    fun showLegendDateRanges(firstDateRange: String, secondDateRange: String) {
        centerLegend.visibility = View.GONE
        legendFirstText.text = firstDateRange
        legendSecondText.text = secondDateRange
        legendContainer.visibility = View.VISIBLE
    }

    /**
     * Switches to the single previous-year bar. The full bar width is the parent's current width
     * minus 120dp, so the parent should already be laid out.
     */
    fun showTwoBarSummary(
        currentYearTotal: Double,
        previousYearTotal: Double,
        currentYear: String,
        previousYear: String
    ) {
        previousYearSplitBarChart.visibility = View.GONE
        previousYearBarChartContainer.visibility = View.VISIBLE

        binding.totalLabel.text = currentYear
        binding.drpText3.text = previousYear

        currentYearAmount = currentYearTotal
        totalAmount = previousYearTotal

        currentYearGivingAmountBar.visibility = View.VISIBLE
        previousYearTotalGivingAmountBar.visibility = View.VISIBLE

        // Set the text for the amounts
        currentYearGivingAmount.text =
            String.format(
                context.resources.getString(R.string.amount_format),
                floor(currentYearTotal).formatWholeAmount()
            ) // Currency
        previousYearTotalGivingAmount.text =
            String.format(
                context.resources.getString(R.string.amount_format),
                floor(previousYearTotal).formatWholeAmount()
            ) // Currency

        val viewHost = currentYearGivingAmountBar.parent as View
        val parentWidth = viewHost.width - resources.displayMetrics.dpToPx(120f).toInt()

        val layoutParamsPreviousYear = previousYearTotalGivingAmountBar.layoutParams
        val layoutParamsCurrentYear = currentYearGivingAmountBar.layoutParams

        // The larger amount gets the full width, and the smaller is scaled against it but kept at
        // least its label width plus 16dp. Example: a 720 px parent at density 2 leaves 480 px,
        // and 250 against 1000 gives 120 px. Equal amounts take the else branch; two zeros give
        // NaN, which becomes 0, so the label width wins.
        if (currentYearAmount < totalAmount) {
            layoutParamsPreviousYear.width = parentWidth
            previousYearTotalGivingAmountBar.layoutParams = layoutParamsPreviousYear

            val amountCurrentYearWidth = (currentYearAmount / totalAmount * parentWidth).toInt()
            val textCurrentYearWidth: Int = TextMeasure.measureTextWidth(
                currentYearGivingAmount.text.toString(),
                currentYearGivingAmount
            ).toInt() + resources.displayMetrics.dpToPx(16f).toInt()
            layoutParamsCurrentYear.width = max(amountCurrentYearWidth, textCurrentYearWidth)
            currentYearGivingAmountBar.layoutParams = layoutParamsCurrentYear
        } else {
            layoutParamsCurrentYear.width = parentWidth
            currentYearGivingAmountBar.layoutParams = layoutParamsCurrentYear

            val amountPreviousYearWidth = (totalAmount / currentYearAmount * parentWidth).toInt()
            val textPreviousYearWidth: Int = TextMeasure.measureTextWidth(
                previousYearTotalGivingAmount.text.toString(),
                previousYearTotalGivingAmount
            ).toInt() + resources.displayMetrics.dpToPx(16f).toInt()
            layoutParamsPreviousYear.width = max(amountPreviousYearWidth, textPreviousYearWidth)
            previousYearTotalGivingAmountBar.layoutParams = layoutParamsPreviousYear
        }
    }


    /**
     * Hides the details and shows the year filter, the reverse of resetSurveyLayout.
     */
    fun showSurveyFinished() {
        binding.setShowDetails(false)
        binding.setShowYearFilter(true)
    }

    fun setDoneeImages(
        doneeImages: List<DoneeItem>,
        onDoneeClicked: (String, String) -> Unit,
        onGiveClicked: (String, String, Boolean) -> Unit,
    ) {
        // An empty list hides the list and leaves the adapter's earlier donees in place.
        doneeListRecyclerView.setVisibleIf(doneeImages.isNotEmpty())
        if (doneeImages.isNotEmpty()) {
            givingSummaryDoneeListAdapter.setDonees(doneeImages, onDoneeClicked, onGiveClicked)
        }
    }

    fun resetSurveyLayout() {
        binding.setShowDetails(true)
        binding.setShowYearFilter(false)
        binding.setShowEmptyState(false)
        // Picks the header background from the default locale's language code.
        val backgroundRes = if (Locale.getDefault().language == "es") {
            R.drawable.background_spanish
        } else {
            R.drawable.background_default
        }
        binding.headerImage.setBackgroundResource(backgroundRes)
    }

    /**
     * Shows the frequency chart and, after the next layout, scrolls to the most recent entry with
     * a positive count.
     */
    fun setFrequencyItems(frequencyItems: List<GivingSummaryFrequencyItem>) {
        frequencyChartRecyclerView.setVisibleIf(frequencyItems.isNotEmpty())

        if (frequencyItems.isNotEmpty()) {
            var indexMostRecentMonthWithResult = -1

            // findLast scans from the end, so the first match it meets is the latest positive
            // entry. Example: counts 0, 3, 0, 2, 0 give index 3. With no positive count the index
            // stays -1.
            frequencyItems
                .withIndex()
                .findLast {
                    if (it.value.count > 0) {
                        indexMostRecentMonthWithResult = it.index
                        true
                    } else {
                        false
                    }
                }

            // The listener is registered before setItems so the scroll runs after the new items
            // are laid out. It removes itself, so it fires once per call.
            val observer = frequencyChartRecyclerView.viewTreeObserver
            observer.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    observer.removeOnGlobalLayoutListener(this)
                    frequencyChartRecyclerView.scrollToPosition(indexMostRecentMonthWithResult)
                }
            })

            givingSummaryFrequencyListAdapter.setItems(frequencyItems)
        }
    }

    fun setLoadingState(loading: Boolean) {
        // Passing true hides every other section as well. Passing false only updates the DRP
        // section flag and leaves the other sections as they are, until later setters show them.
        binding.setShowDrpSection(loading)

        if (loading) {
            setEmailSectionVisible(false)
            hideEmailSection()
            binding.setShowYearFilter(false)
            binding.setShowHeader(false)
            binding.setShowEmptyState(false)
            binding.setShowDetails(false)
            binding.setShowSummary(false)
        }
    }

    /**
     * Fills the email and label texts and re-shows the container that hideEmailSection hides.
     */
    fun showEmailInfo(email: String, summaryLabel: String) {
        binding.rowValue1.text = email
        binding.rowLabel2.text = summaryLabel
        binding.summaryContainer.visibility = View.VISIBLE
    }

    fun setEmailSectionVisible(visible: Boolean) {
        binding.row1Container.setVisibleIf(visible)
        binding.row2Container.setVisibleIf(visible)
    }

    fun setFooterText(asText: String) {
        // invalidateAll makes the binding re-evaluate every bound expression, so the footer
        // reflects the new text.
        binding.footerBinding.setFooterText(asText)
        binding.invalidateAll()
    }

    fun disableSendButton() {
        // The loading indicator is shown while sending is disabled and hidden again by
        // enableSendButton.
        sendSummaryButton.isEnabled = false
        binding.loadingIndicator.visibility = View.VISIBLE
    }

    fun enableSendButton() {
        sendSummaryButton.isEnabled = true
        binding.loadingIndicator.visibility = View.GONE
    }

    fun showCenterLegend() {
        legendContainer.visibility = View.GONE
        centerLegend.visibility = View.VISIBLE
    }

    fun setAvatarBadgeUrl(url: String) {
        binding.setYearText(url)
    }

    fun setBarChartSubtext(asText: String) {
        barChartSubtextMessage.text = asText
    }

    fun setCurrentTier(tier: String) {
        binding.setDateRangeText(tier)
    }

    fun setDonorName(name: String) {
        binding.sectionTitle1.text = name
    }

    fun setEmail(asText: String) {
        emailAddressText.text = asText
    }

    fun setGiftsLabelTitle(asText: String) {
        binding.footerBinding.giftsLabel.text = asText
        binding.invalidateAll()
    }

    /**
     * The DRP header is set first, then the summary is stored so the survey handlers read the new
     * survey. The survey shows only if it is active, is the happiness kind, has not been answered
     * here and belongs to the current year.
     */
    fun setGivingSummaryData(givingSummary: GivingSummaryInfo) {
        setDrpSummaryData(givingSummary.drpSummary)
        this.givingSummary = givingSummary

        val shouldShowSurvey =
            givingSummary.survey.isActive
                && givingSummary.survey.isHappiness()
                && !surveyAnswered
                && isCurrentYear(givingSummary.year)
        binding.setGivingSummary(givingSummary)
        binding.setShowEmptyState(!givingSummary.drpSummary.isShowingCurrentYearTier() && !givingSummary.drpSummary.isShowingPreviousYearTier())
        binding.setShowSummary(shouldShowSurvey)
        // The stored rank is pushed again so the selection survives rebinding with the new
        // summary.
        binding.setSelectedYear(surveyRank)

        // On the base level only the base tier row shows; otherwise the upper and middle rows show
        // instead.
        binding.footerBinding.tierBindings.upperTierBinding.root.setVisibleIf(givingSummary.drpSummary.isOnBaseLevel().not())
        binding.footerBinding.tierBindings.middleTierBinding.root.setVisibleIf(givingSummary.drpSummary.isOnBaseLevel().not())
        binding.footerBinding.tierBindings.baseTierBinding.root.setVisibleIf(givingSummary.drpSummary.isOnBaseLevel())

        // Fires on every call that shows the survey, so repeated data updates report it more than
        // once.
        if (shouldShowSurvey) {
            onSurveyShown?.invoke(givingSummary.survey)
        }
    }

    fun setNonDRPSummaryText(asText: String) {
        infoTextView.text = asText
    }

    fun setNumberOfGifts(asText: String) {
        binding.footerBinding.numberOfGifts.text = asText
        binding.invalidateAll()
    }

    /**
     * Public so callers can restore a saved rank; passing -1 makes rank selection possible again.
     */
    fun setSurveyRank(surveyRank: Int) {
        this.surveyRank = surveyRank
        binding.setSelectedYear(surveyRank)
    }

    fun setTotalAmount(asText: String) {
        binding.footerBinding.totalAmountText.text = asText
        binding.invalidateAll()
    }

    fun setYearSelectorItems(yearList: List<GivingYear>) {
        binding.yearSelector.setItems(yearList)
    }

    fun setYearSelectorPosition(position: Int) {
        yearSelectorView.setSelection(position)
    }
}
