/*
 * Shows description text capped at a configurable number of lines, with an expander label that
 * switches between that cap and unlimited lines. Construction inflates the layout, reads maxLines
 * and two label string ids from XML, and posts a check that runs after layout. Only if the text
 * then needs more lines than the cap is the expander shown and given its toggle. The expanded or
 * collapsed state lives in the description's maxLines, which the toggle compares against
 * lineCount.
 */
package com.galdatia.android.presentation.general.widgets.text

import designsystem.LayoutIds
import designsystem.StyleableIds
import designsystem.ViewIds
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.inflate2 as inflateLayout
import app.ui.findViewLazily

class ExpandableText(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Both holders look their views up by id, so neither view may be read before applyAttributes
     * has inflated the layout.
     */
    private val descriptionHolder = findViewLazily<TextView>(ViewIds.description)
    private val description: TextView get() = descriptionHolder.value
    private val expanderHolder = findViewLazily<TextView>(ViewIds.expander)
    private val expanderTextView: TextView get() = expanderHolder.value

    init {
        applyAttributes(attrs)
    }

    private fun ExpandableText.showExpanderIfTruncated(
        expandableText: ExpandableText,
        maxLines: Int,
        expandTextRes: Int,
        collapseTextRes: Int
    ) {
        // Example: with maxLines 3 and a description laid out on 5 lines, 5 > 3 shows the
        // expander; with the default cap of Integer.MAX_VALUE it can never show.
        if (expandableText.description.lineCount > maxLines) {
            expandableText.expanderTextView.visibility = VISIBLE
            expandableText.expanderTextView.setOnClickListener {
                toggleExpanded(
                    expandableText,
                    expandTextRes,
                    collapseTextRes,
                    maxLines,
                    it
                )
            }
        }
    }

    private fun ExpandableText.toggleExpanded(
        expandableText: ExpandableText,
        expandTextRes: Int,
        collapseTextRes: Int,
        collapsedMaxLines: Int,
        v: View,
    ) {
        // Example with collapsedMaxLines 3 and 5 lines: 5 > 3 lifts the cap to Integer.MAX_VALUE
        // and the label shows expandTextRes; the next click fails 5 > MAX_VALUE, restores 3 and
        // shows collapseTextRes again, which is also the initial label.
        if (expandableText.description.lineCount > expandableText.description.maxLines) {
            expandableText.expanderTextView.setText(expandTextRes)
            expandableText.description.maxLines = Integer.MAX_VALUE
        } else {
            expandableText.expanderTextView.setText(collapseTextRes)
            expandableText.description.maxLines = collapsedMaxLines
        }
    }

    fun setDescription(description: String) {
        this.description.text = description
    }

    fun applyAttributes(attrs: AttributeSet) {
        inflateLayout(LayoutIds.expandableText)
        val typed = context.theme.obtainStyledAttributes(
            attrs, StyleableIds.expandableText, 0, 0
        )
        val maxLines =
            typed.getInt(StyleableIds.maxLines, Integer.MAX_VALUE)
        description.maxLines = maxLines
        val collapseTextRes =
            typed.getResourceId(
                StyleableIds.collapseText,
                0
            )
        val expandTextRes =
            typed.getResourceId(
                StyleableIds.expandText,
                0
            )
        typed.recycle()
        // The line count is only known once the text has been laid out.
        description.post {
            showExpanderIfTruncated(this, maxLines, expandTextRes, collapseTextRes)
        }
        expanderTextView.setText(collapseTextRes)
    }
}
