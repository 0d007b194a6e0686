/*
 * A four-tab bottom bar with a mask overlay whose notch follows one tab. XML attributes, read once
 * in init, set the mask's clickability, visibility and color. They also set the activated tab and
 * a separately tracked highlighted tab. After every layout, updateMask turns the highlighted tab's
 * center into a fraction of the bar width for the mask view. Button clicks only report the tapped
 * Tab to onTabSelectedListener and change neither the selection nor the highlight.
 */
package com.galdatia.android.presentation.general.widgets

import GeneratedResources.LayoutIds
import GeneratedResources.StyleableIds
import GeneratedResources.ViewIds
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.extensions.inflate2 as inflate
import app.ui.setVisibleIf
import app.ui.findViewLazily as viewLazily

class BottomNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val homeButton: View by viewLazily(ViewIds.homeButton)
    private val searchButton: View by viewLazily(ViewIds.searchButton)
    private val profileButton: View by viewLazily(ViewIds.profileButton)
    private val givingButton: View by viewLazily(ViewIds.givingButton)
    private val maskView: BottomNavigationBarMaskView by viewLazily(ViewIds.maskView)

    /**
     * While this is null, tab clicks are dropped; TabClickBinder is one place that assigns it.
     */
    var onTabSelectedListener: ((Tab) -> Unit)? = null

    private var maskColor: Int = 0x14000000
    private var maskClickable = false
    /**
     * Maps selectedTab to its button, and highlightedTabView below does the same for
     * highlightedTab.
     */
    private val selectedTabView: View
        get() = when (selectedTab) {
            Tab.HOME -> homeButton
            Tab.SEARCH -> searchButton
            Tab.GIVING -> givingButton
            Tab.ACCOUNT -> profileButton
        }
    private val highlightedTabView: View
        get() = when (highlightedTab) {
            Tab.HOME -> homeButton
            Tab.SEARCH -> searchButton
            Tab.GIVING -> givingButton
            Tab.ACCOUNT -> profileButton
        }
    private var selectedTab = Tab.HOME
    private var highlightedTab = Tab.HOME

    init {
        inflate(layoutId = LayoutIds.bottomNavigationBar)

        // Without attrs, setTab is never called, so this class marks no button activated, and
        // selectedTab and highlightedTab stay HOME.
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(attrs, StyleableIds.BottomNavigationBar, 0, 0)
            try {
                maskClickable = a.getBoolean(StyleableIds.maskClickable, false)
                maskView.setVisibleIf(maskClickable)
                maskView.isClickable = maskClickable

                maskColor = a.getColor(StyleableIds.maskColor, 0x14000000)
                maskView.maskColor = maskColor

                setTab(a.getInt(StyleableIds.activeTab, -1))
                setHighlight(a.getInt(StyleableIds.highlightTab, -1))
            } finally {
                // Recycling in finally returns the TypedArray even when setTab throws.
                a.recycle()
            }
        }

        homeButton.setOnClickListener { onTabSelectedListener?.invoke(Tab.HOME) }
        searchButton.setOnClickListener { onTabSelectedListener?.invoke(Tab.SEARCH) }
        profileButton.setOnClickListener { onTabSelectedListener?.invoke(Tab.ACCOUNT) }
        givingButton.setOnClickListener { onTabSelectedListener?.invoke(Tab.GIVING) }
    }

    private fun resetTabs() {
        homeButton.isActivated = false
        searchButton.isActivated = false
        profileButton.isActivated = false
        givingButton.isActivated = false
    }

    private fun updateMask() {
        val selectedTabRect = Rect()
        // getDrawingRect gives the tab's bounds in its own coordinates, and
        // offsetDescendantRectToMyCoords shifts them into the bar's. For example, a tab spanning
        // 500–750 in a 1000px bar gives centerX 625 and a mask center of 0.625.
        highlightedTabView.getDrawingRect(selectedTabRect)
        offsetDescendantRectToMyCoords(highlightedTabView, selectedTabRect)

        val x = selectedTabRect.centerX()

        val bottomNavBarRect = Rect()
        getDrawingRect(bottomNavBarRect)

        val maskCenterPercent = x / bottomNavBarRect.width().toFloat()
        maskView.maskCenterPercentX = maskCenterPercent
        maskView.invalidate()
    }

    /**
     * An index outside the tab range is ignored, and the previous highlight is kept.
     */
    private fun setHighlight(highlightIndex: Int) {
        // This check also catches the -1 that init passes when highlightTab is absent, so the
        // highlight stays HOME.
        if (highlightIndex !in Tab.entries.indices) {
            return
        }

        highlightedTab = Tab.entries[highlightIndex]
    }

    private fun setTab(activeTabIndex: Int) {
        if (activeTabIndex >= Tab.entries.size) {
            throw IllegalArgumentException("Please specify correct active_tab via xml.  ActiveTab: $activeTabIndex")
        }
        // Clearing all four buttons first means only the newly selected button ends up activated.
        resetTabs()
        selectedTab = Tab.entries[activeTabIndex]
        selectedTabView.isActivated = true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after every layout so the notch tracks the highlighted tab once the button
        // positions are final.
        updateMask()
    }

    enum class Tab {
        HOME, SEARCH, GIVING, ACCOUNT
    }
}
