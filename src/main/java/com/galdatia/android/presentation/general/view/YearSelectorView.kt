/*
 * Shows a horizontally scrolling row of year chips, one per GivingYear, and highlights and centers
 * the selected one. setItems rebuilds the row, then, once sizes are known, adds a transparent
 * spacer at each end, styles the chips and scrolls to the selection. Because of the leading
 * spacer, a year's child index is always its list index + 1. Clicks and setSelection update
 * selectedIndex, restyle the chips, notify onYearSelectedListener and scroll. updateYearStyles
 * does nothing until the spacer step sets layoutReady.
 */
package com.galdatia.android.presentation.general.view

import GeneratedResources.ColorIds
import GeneratedResources.DrawableIds
import GeneratedResources.LayoutIds
import GeneratedResources.ViewIds
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.doOnLayout
import app.databinding.HorizontalScrollLayoutBinding
import app.extensions.dpToPx
import app.ui.bindToActivity
import app.ui.getLayoutInflater
import app.ui.gone
import app.ui.visible
import com.galdatia.android.domain.data.GivingYear
import drawables.YearColorDrawable
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

class YearSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var binding: HorizontalScrollLayoutBinding

    private var years: List<GivingYear>? = null
    /**
     * Index into the items list, not into linearLayout's children.
     */
    private var selectedIndex = 0
    var onYearSelectedListener: ((index: Int) -> Unit)? = null
    /**
     * Width of the leading spacer, which scrollToYear subtracts to center a chip.
     */
    private var startOffset = 0
    /**
     * A layout listener still waiting to add spacers. setItems removes it so that a rebuild does
     * not get a second pair of spacers from a stale list.
     */
    private var pendingLayoutListener: OnLayoutChangeListener? = null

    private var layoutReady = false

    init {
        binding = HorizontalScrollLayoutBinding.inflate(getLayoutInflater(), this, true)
        applyBindingStyle()
    }

    private fun applyBindingStyle() {
        binding.bindToActivity(context)
    }

    fun setItems(items: List<GivingYear>) {
        years = items
        pendingLayoutListener?.let { removeOnLayoutChangeListener(it) }
        // Keeps the selection within the new list. For example, index 5 with 3 items becomes 2. An
        // empty list gives 0, because coerceAtLeast turns the upper bound −1 into 0, and
        // coerceIn(0, −1) would throw.
        selectedIndex = selectedIndex.coerceIn(0, (items.size - 1).coerceAtLeast(0))
        // This also drops the spacers from the previous call.
        binding.linearLayout.removeAllViews()

        items.forEachIndexed { index, year ->
            val yearView = LayoutInflater.from(context)
                .inflate(LayoutIds.item_year_layout, binding.linearLayout, false)

            yearView.setOnClickListener { v ->
                onYearClicked(yearView, v)
            }
            val iconView = yearView.findViewById<ImageView>(ViewIds.ivImage)!!
            yearView.findViewById<TextView>(ViewIds.tvTitle)!!.text = year.year.toString()

            // A year without its own badge shows the badge of the next year
            val yearBadgeUrl = if (year.yearBadgeUrl.isEmpty() && items.size > index + 1) {
                items[index + 1].yearBadgeUrl
            } else year.yearBadgeUrl

            if (yearBadgeUrl.isNotEmpty()) {
                iconView.loadFromUrl(yearBadgeUrl)
                iconView.visible()
            } else {
                iconView.gone()
            }

            // updateYearStyles reads the year back from this tag to get its color.
            yearView.tag = year
            binding.linearLayout.addView(yearView)
        }

        if (items.isNotEmpty()) {
            // If the view already has a settled layout, the spacers are built now. Otherwise the
            // listener below does it after the next layout pass.
            if (isLaidOut && !isLayoutRequested) {
                layoutReady = true
                val totalWidth = width
                val childCount = binding.linearLayout.childCount
                val firstChildWidth = binding.linearLayout.getChildAt(0).width
                val lastChildWidth = binding.linearLayout.getChildAt(childCount - 1).width

                // Spacers let the first and last year scroll to the center
                startOffset = totalWidth / 2 - firstChildWidth / 2
                val endOffset = totalWidth / 2 - lastChildWidth / 2

                val leftPlaceholder = View(context).apply {
                    setBackgroundColor(Color.TRANSPARENT)
                    layoutParams = LinearLayout.LayoutParams(startOffset, LinearLayout.LayoutParams.MATCH_PARENT)
                }
                // Inserting at 0 shifts every year chip one child position to the right.
                binding.linearLayout.addView(leftPlaceholder, 0)

                val rightPlaceholder = View(context).apply {
                    setBackgroundColor(Color.TRANSPARENT)
                    layoutParams = LinearLayout.LayoutParams(endOffset, LinearLayout.LayoutParams.MATCH_PARENT)
                }
                binding.linearLayout.addView(rightPlaceholder)

                updateYearStyles()
                // This waits until the row has laid out again, so that chip x positions include
                // the spacer. selectedIndex + 1 is the child index of the selected year.
                binding.linearLayout.doOnLayout { scrollToYear(selectedIndex + 1, smooth = false) }
            } else {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // The listener removes itself first, so it runs only once per setItems
                        // call.
                        removeOnLayoutChangeListener(this)
                        layoutReady = true

                        val totalWidth = width
                        val childCount = binding.linearLayout.childCount
                        val firstChildWidth = binding.linearLayout.getChildAt(0).width
                        val lastChildWidth = binding.linearLayout.getChildAt(childCount - 1).width

                        startOffset = totalWidth / 2 - firstChildWidth / 2
                        val endOffset = totalWidth / 2 - lastChildWidth / 2

                        val leftPlaceholder = View(context).apply {
                            setBackgroundColor(Color.TRANSPARENT)
                            layoutParams = LinearLayout.LayoutParams(startOffset, LinearLayout.LayoutParams.MATCH_PARENT)
                        }
                        binding.linearLayout.addView(leftPlaceholder, 0)

                        val rightPlaceholder = View(context).apply {
                            setBackgroundColor(Color.TRANSPARENT)
                            layoutParams = LinearLayout.LayoutParams(endOffset, LinearLayout.LayoutParams.MATCH_PARENT)
                        }
                        binding.linearLayout.addView(rightPlaceholder)

                        updateYearStyles()
                        binding.linearLayout.doOnLayout { scrollToYear(selectedIndex + 1, smooth = false) }
                    }
                }.also { pendingLayoutListener = it })
            }
        }
    }

    private fun scrollToYear(index: Int, smooth: Boolean = true) {
        val targetView = binding.linearLayout.getChildAt(index)
        // With width 1000 and startOffset 400, a child at x 800 gives a scroll of 400. The visible
        // range is then 400 to 1400, so a 200-wide chip at 800 to 1000 is centered. Chips of a
        // different width than the first one land slightly off center.
        val targetX = targetView.x.toInt() - startOffset
        if (smooth) {
            binding.scrollView.smoothScrollTo(targetX, 0)
        } else {
            binding.scrollView.scrollTo(targetX, 0)
        }
    }

    fun setSelection(index: Int) {
        selectedIndex = index
        updateYearStyles()
        // getChildAt returns null when the index is past the end, and then no click happens.
        // Otherwise the click goes through onYearClicked, which sets selectedIndex again, notifies
        // the listener and scrolls.
        binding.linearLayout.getChildAt(selectedIndex + 1)?.performClick()
    }

    private fun onYearClicked(yearView: View, view: View) {
        val viewParent = view.parent as ViewGroup
        // The position counts the leading spacer, so the first year is 1.
        val index = viewParent.children.indexOf(yearView)
        // Child positions are shifted by the leading spacer
        selectedIndex = index - 1
        updateYearStyles()
        onYearSelectedListener?.invoke(selectedIndex)
        scrollToYear(index)
    }

    private fun updateYearStyles() {
        // Before the spacers exist, skipping the first and last children would skip real years.
        if (!layoutReady) return
        binding.linearLayout.children.forEachIndexed { index, view ->
            // The first and last children are the spacers
            if (index <= 0 || index >= binding.linearLayout.childCount - 1) return@forEachIndexed
            // The selected year's child index is selectedIndex + 1.
            val isSelected = selectedIndex + 1 == index
            val bg = view.findViewById<View>(ViewIds.rlYearItem)!!
            val tvYear = view.findViewById<TextView>(ViewIds.tvTitle)!!

            val year = view.tag as GivingYear

            bg.background = if (isSelected) {
                YearColorDrawable(context, year.yearColor)
            } else {
                ContextCompat.getDrawable(context, DrawableIds.bg_year_background)
            }

            bg.elevation = if (isSelected) resources.displayMetrics.dpToPx(8f) else 0f

            tvYear.setTextColor(
                ContextCompat.getColor(context, if (isSelected) ColorIds.textColor else ColorIds.grayText)
            )

            // Assigning layoutParams back requests a new layout, so the 40 dp or 36 dp height
            // takes effect.
            bg.layoutParams.apply {
                height = resources.displayMetrics.dpToPx(if (isSelected) 40f else 36f).toInt()
                bg.layoutParams = this
            }
        }
    }
}
