/*
 * A ConstraintLayout that lets the user drag one child card vertically with a ViewDragHelper. The
 * card moves between a top limit, set by the search bar or the detail height, and a bottom limit
 * where only its drag indicator shows above the bottom navigation. The init block reads the
 * required child ids from XML attributes and builds the helper before onFinishInflate resolves the
 * views. A layout-change listener then recomputes the offsets after every layout. Touches are
 * intercepted only inside the indicator's vertical band, settling runs as posted steps, and
 * onLayout puts back the last dragged top so a layout pass does not reset the card.
 */
package com.galdatia.android.presentation.features.search.view

import GeneratedResources.StyleableIds
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.customview.widget.ViewDragHelper
import app.extensions.dpToPx
import app.ui.doOnNextLayout
import app.ui.fadeOutAndHide
import app.ui.gone
import app.ui.visible
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.properties.Delegates
import logging.Logger

/**
 * Basic motion container layout that lets children respond to vertical motion.
 */
class SearchScreenMotionParentContainer(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * The seven id fields are set only by readStyleAttributes during init, and each must be
     * positive. Delegates.notNull throws IllegalStateException if one is read before it is set.
     */
    private var searchResultCardViewId by Delegates.notNull<Int>()
    private var searchResultsCardDragIndicatorViewId by Delegates.notNull<Int>()
    private var searchBarViewId by Delegates.notNull<Int>()
    private var searchResultCardListHeaderViewId by Delegates.notNull<Int>()
    private var searchResultCardListViewId by Delegates.notNull<Int>()
    private var searchResultCardDetailViewId by Delegates.notNull<Int>()
    private var bottomNavigationViewId by Delegates.notNull<Int>()
    private var viewDragHelper: ViewDragHelper by Delegates.notNull()
    /**
     * This is twice the platform's minimum fling velocity. Releases slower than this are not
     * treated as flings in onViewReleased.
     */
    private var flingThreshold by Delegates.notNull<Int>()
    /**
     * This flag only decides whether showSearchResultList makes the list header visible.
     */
    var shouldShowSearchExperiment: Boolean = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Each lookup uses !!, so the inflated layout must contain every configured id or
        // inflation fails here.
        searchResultCard = findViewById<View>(searchResultCardViewId)!!
        searchResultCardListHeader = findViewById<View>(searchResultCardListHeaderViewId)!!
        searchResultCardList = findViewById<View>(searchResultCardListViewId)!!
        searchResultCardDetail = findViewById<View>(searchResultCardDetailViewId)!!
        bottomNavigationView = findViewById<View>(bottomNavigationViewId)!!
        searchResultCardDragIndicator = findViewById<View>(searchResultsCardDragIndicatorViewId)!!
        val searchBar = findViewById<View>(searchBarViewId)!!
        // The listener runs after each layout of this container, so the offsets follow child
        // changes such as switching between list and detail.
        addOnLayoutChangeListener(
            { changedView: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
                updateOffsets(
                    searchBar,
                    changedView,
                    left,
                    top,
                    right,
                    bottom,
                    oldLeft,
                    oldTop,
                    oldRight,
                    oldBottom
                )
            }
        )
    }

    /**
     * Interception needs both conditions: the touch y lies inside the indicator's band
     * (inclusive), and the helper wants to intercept. For example, with the indicator at y 600 and
     * height 24, y 610 may be intercepted but y 700 never is.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val isEvent = getYRelativeTo(searchResultCardDragIndicator, this).toFloat() <= event.y &&
                event.y <= getBottomOffsetRelativeTo(searchResultCardDragIndicator, this)
        // This is evaluated even when the touch is outside the band, so the helper still sees
        // every event, including ACTION_DOWN, and keeps its gesture tracking current.
        val shouldIntercept = viewDragHelper.shouldInterceptTouchEvent(event)
        return (isEvent && shouldIntercept)
    }

    /**
     * These are all in this container's coordinates and are recomputed by updateOffsets.
     * maximizedOffset is the smallest allowed card top, minimizedOffset is the largest, and
     * contentBottom is the top of the bottom navigation.
     */
    private var maximizedOffset = 0f
    private var minimizedOffset = 0f
    private var contentBottom = 0f

    /**
     * This lies halfway between the top limit and contentBottom, and moveCardToMiddle uses it as
     * its target.
     */
    private var midOffset = 0f
    private var snapOffset = 0f

    private lateinit var searchResultCard: View
    private lateinit var searchResultCardDragIndicator: View
    private lateinit var searchResultCardListHeader: View
    private lateinit var searchResultCardList: View
    private lateinit var searchResultCardDetail: View
    private lateinit var bottomNavigationView: View


    /**
     * This holds the last top reported for the card by onViewPositionChanged. A value of -1 means
     * none yet; onLayout reapplies it only when it is greater than zero.
     */
    private var savedCardTop = -1
    /**
     * When true, onLayout passes maximizedOffset to super as the top instead of the real top.
     */
    private var shouldDragContentCardToTop = false
    var onMaximizedListener: () -> Unit = { }
    var onMinimizedListener: () -> Unit = { }
    /**
     * This lets the minimized and maximized listeners fire once on arrival, not on every position
     * change at that edge.
     */
    private var currentState: DragState = DragState.NORMAL

    /**
     * This mirrors the helper's state through onViewDragStateChanged and decides touch routing and
     * whether onLayout and applyCardTop may move the card.
     */
    private var dragState = ViewDragHelper.STATE_IDLE

    /**
     * Restoring happens only when the helper is idle, so a drag or settle in progress is not
     * overridden. The card keeps its measured height: a saved top of 400 with height 900 is laid
     * out from 400 to 1300.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (shouldDragContentCardToTop) {
            super.onLayout(changed, left, maximizedOffset.roundToInt(), right, bottom)
        } else {
            super.onLayout(changed, left, top, right, bottom)
            if (dragState == ViewDragHelper.STATE_IDLE && savedCardTop > 0) {
                val left = searchResultCard.left
                val top = this.savedCardTop
                val right = searchResultCard.right
                val bottom = this.savedCardTop + searchResultCard.measuredHeight
                searchResultCard.layout(left, top, right, bottom)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // ACTION_DOWN is always given to the helper and consumed, so the rest of the gesture is
        // delivered here.
        return if (event.action == MotionEvent.ACTION_DOWN) {
            viewDragHelper.processTouchEvent(event)
            true
        } else {
            // Later events reach the helper only while it is dragging or settling; otherwise
            // ConstraintLayout handles them.
            if (dragState == ViewDragHelper.STATE_DRAGGING || dragState == ViewDragHelper.STATE_SETTLING) {
                viewDragHelper.processTouchEvent(event)
                true
            } else {
                super.onTouchEvent(event)
            }
        }
    }

    /**
     * smoothSlideViewTo returns false when the card is already at the target, and then no steps
     * are posted.
     */
    private fun smoothSettleTo(top: Int) {
        if (viewDragHelper.smoothSlideViewTo(searchResultCard, searchResultCard.left, top)) {
            post { settleStep(top) }
        }
    }

    /**
     * Each call advances the animation one step. While continueSettling reports more work, the
     * next step is posted after dragRetryDelay ms. Once it finishes, applyCardTop snaps the card
     * exactly to the target.
     */
    private fun settleStep(target: Int) {
        if (viewDragHelper.continueSettling(false)) {
            postDelayed({ settleStepDelayed(target) }, dragRetryDelay.toLong())
        } else {
            post { applyCardTop(target) }
        }
    }

    private fun settleStepDelayed(target: Int) {
        settleStep(target)
    }

    /**
     * The snap is skipped if a new drag has started. Otherwise the card is offset by the
     * difference, so a top of 812 with target 800 moves it by -12. savedCardTop is not updated by
     * this move.
     */
    private fun applyCardTop(target: Int) {
        if (dragState != ViewDragHelper.STATE_IDLE) return
        searchResultCard.offsetTopAndBottom(target - searchResultCard.top)
        invalidate()
    }

    /**
     * The bottom edge is the view's accumulated y plus its height.
     */
    private fun getBottomOffsetRelativeTo(view: View, ancestor: View): Int =
        view.height + getYRelativeTo(view, ancestor)

    /**
     * This adds up y, which includes translation, for the view and each parent until it reaches
     * ancestor. The view must be a descendant of ancestor: an indicator at y 10 inside a card at y
     * 500 gives 510.
     */
    private fun getYRelativeTo(view: View, ancestor: View): Int =
        if (view.parent === ancestor) view.y.toInt() else view.y.toInt() +
                getYRelativeTo(view.parent as View, ancestor)

    private fun updateOffsets(
        searchBar: View,
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Example: with the bottom navigation at 1800 and an indicator 24 high, minimizedOffset is
        // 1776. With a search bar bottom of 200 and a top margin of 16, maximizedOffset is 216 and
        // midOffset is (216 + 1800) / 2 = 1008.
        contentBottom = getYRelativeTo(bottomNavigationView, this).toFloat()
        // With the list visible the card may rise to just below the search bar plus its top
        // margin. Otherwise it rises only far enough to show the detail above the bottom
        // navigation.
        maximizedOffset = if (searchResultCardList.visibility == View.VISIBLE) {
            getBottomOffsetRelativeTo(searchBar, this).toFloat() + (searchResultCard.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        } else {
            contentBottom - searchResultCardDetail.height
        }
        minimizedOffset = contentBottom - searchResultCardDragIndicator.height
        midOffset = (maximizedOffset + contentBottom) / 2
        val px = resources.displayMetrics.dpToPx(42.0f)
        snapOffset = contentBottom - px
    }

    /**
     * A missing attribute reads as 0 and throws IllegalArgumentException, and recycle still runs
     * through finally. If attrs is null nothing is set, so onFinishInflate fails on the first
     * unset id.
     */
    private fun readStyleAttributes(attrs: AttributeSet?) {
        attrs?.let {
            context.theme
                .obtainStyledAttributes(it, StyleableIds.search_results_motion_layout_attrs, 0, 0)
                .apply {
                    try {
                        getResourceId(
                            StyleableIds.search_results_list_card_view_id,
                            0
                        ).let { searchResultCardViewId ->
                            if (searchResultCardViewId > 0) {
                                this@SearchScreenMotionParentContainer.searchResultCardViewId =
                                    searchResultCardViewId
                            } else {
                                throw IllegalArgumentException("search_results_list_card_view_id not set in xml.")
                            }
                        }
                        getResourceId(StyleableIds.search_results_card_list_drag_indicator_view_id, 0)
                            .let { searchResultsCardDragIndicatorViewId ->
                                if (searchResultsCardDragIndicatorViewId > 0) {
                                    this@SearchScreenMotionParentContainer.searchResultsCardDragIndicatorViewId =
                                        searchResultsCardDragIndicatorViewId
                                } else {
                                    throw IllegalArgumentException("search_results_card_list_drag_indicator_view_id not set in xml.")
                                }
                            }
                        getResourceId(
                            StyleableIds.search_bar_view_id,
                            0
                        ).let { searchBarViewId ->
                            if (searchBarViewId > 0) {
                                this@SearchScreenMotionParentContainer.searchBarViewId = searchBarViewId
                            } else {
                                throw IllegalArgumentException("search_bar_view_id not set in xml.")
                            }
                        }
                        getResourceId(StyleableIds.search_results_list_card_list_header_view_id, 0)
                            .let { searchResultsDetailCardListViewId ->
                                if (searchResultsDetailCardListViewId > 0) {
                                    this@SearchScreenMotionParentContainer.searchResultCardListHeaderViewId =
                                        searchResultsDetailCardListViewId
                                } else {
                                    throw IllegalArgumentException("search_results_list_card_list_header_view_id not set in xml.")
                                }
                            }
                        getResourceId(StyleableIds.search_results_list_card_list_view_id, 0)
                            .let { searchResultsListCardListViewId ->
                                if (searchResultsListCardListViewId > 0) {
                                    this@SearchScreenMotionParentContainer.searchResultCardListViewId =
                                        searchResultsListCardListViewId
                                } else {
                                    throw IllegalArgumentException("search_results_list_card_list_view_id not set in xml.")
                                }
                            }
                        getResourceId(StyleableIds.search_results_card_detail_view_id, 0)
                            .let { searchResultsCardDetailViewId ->
                                if (searchResultsCardDetailViewId > 0) {
                                    this@SearchScreenMotionParentContainer.searchResultCardDetailViewId =
                                        searchResultsCardDetailViewId
                                } else {
                                    throw IllegalArgumentException("search_results_card_detail_view_id not set in xml.")
                                }
                            }
                        getResourceId(
                            StyleableIds.bottom_navigation_view_id,
                            0
                        ).let { bottomNavigationViewId ->
                            if (bottomNavigationViewId > 0) {
                                this@SearchScreenMotionParentContainer.bottomNavigationViewId =
                                    bottomNavigationViewId
                            } else {
                                throw IllegalArgumentException("bottom_navigation_view_id not set in xml.")
                            }
                        }
                    } finally {
                        recycle()
                    }
                }
        }
    }

    enum class DragState { MINIMIZED, MAXIMIZED, NORMAL }

    /**
     * The threshold and ids are set before the helper is built. The callback reads fields such as
     * the offsets and the card only when events arrive.
     */
    init {
        flingThreshold = ViewConfiguration.get(context).scaledMinimumFlingVelocity * 2
        readStyleAttributes(attrs)
        viewDragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
            // Only the card can be captured, and only with a valid pointer.
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                return pointerId != MotionEvent.INVALID_POINTER_ID && child === searchResultCard
            }

            // The card's top is held within the top and bottom limits, rounded to pixels. A
            // requested top of 100 with a top limit of 216 becomes 216.
            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                return when (child) {
                    searchResultCard -> {
                        when {
                            top < maximizedOffset -> {
                                maximizedOffset.roundToInt()
                            }
                            top > minimizedOffset -> {
                                minimizedOffset.roundToInt()
                            }
                            else -> {
                                top
                            }
                        }
                    }
                    else -> {
                        super.clampViewPositionVertical(child, top, dy)
                    }
                }
            }

            // For the card the range is the distance between the two limits. The helper only
            // counts vertical slop for a view whose range is positive.
            override fun getViewVerticalDragRange(child: View): Int {
                return when (child) {
                    searchResultCard -> {
                        (minimizedOffset - maximizedOffset).roundToInt()
                    }
                    else -> {
                        super.getViewVerticalDragRange(child)
                    }
                }
            }

            // The state comes from exact equality between the new top and the truncated limits.
            // Any other top counts as NORMAL.
            override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
                super.onViewPositionChanged(changedView, left, top, dx, dy)
                if (changedView.id == searchResultCardViewId) {
                    savedCardTop = top
                }
                val lastState: DragState = when {
                    top == minimizedOffset.toInt() -> {
                        // Reaching the bottom limit notifies the listener once and fades the card
                        // out and hides it.
                        if (currentState != DragState.MINIMIZED) {
                            onMinimizedListener.invoke()
                            searchResultCard.fadeOutAndHide()
                        }
                        DragState.MINIMIZED
                    }
                    top == maximizedOffset.toInt() -> {
                        if (currentState != DragState.MAXIMIZED) {
                            onMaximizedListener.invoke()
                        }
                        DragState.MAXIMIZED
                    }
                    else -> {
                        DragState.NORMAL
                    }
                }
                currentState = lastState
            }

            override fun onViewDragStateChanged(state: Int) {
                super.onViewDragStateChanged(state)
                dragState = state
            }

            // A zero or slow vertical velocity defers to the base callback, which leaves the card
            // where it was released. A fast downward fling (positive yvel) goes to the bottom
            // limit and a fast upward one to the top limit. With a threshold of 100, a yvel of 300
            // minimizes.
            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                if (yvel == 0f || abs(yvel) < flingThreshold) {
                    super.onViewReleased(releasedChild, xvel, yvel)
                } else {
                    val top = (if (yvel > 0f) minimizedOffset else maximizedOffset).toInt()
                    viewDragHelper.settleCapturedViewAt(searchResultCard.left, top)
                    smoothSettleTo(top)
                }
            }
        })
    }

    fun isSearchResultDetailVisible(): Boolean {
        return searchResultCardDetail.visibility == View.VISIBLE
    }

    /**
     * Hiding the list changes which branch updateOffsets uses for maximizedOffset at the next
     * layout.
     */
    fun showSearchResultDetail() {
        Logger.log("show search result detail")
        searchResultCardListHeader.gone()
        searchResultCardList.gone()
        searchResultCardDetail.visible()
    }

    /**
     * The header is only made visible here when the experiment flag is set; otherwise its
     * visibility is left unchanged.
     */
    fun showSearchResultList() {
        Logger.log("show search result list")
        searchResultCardDetail.gone()
        if (shouldShowSearchExperiment) {
            searchResultCardListHeader.visible()
        }

        searchResultCardList.visible()
    }

    /**
     * The target uses the current heights so that the detail height plus the navigation height
     * sits below the card top, for example 2000 - (400 + 150) = 1450. The settle waits for the
     * next layout so the offsets and card position are fresh.
     */
    fun collapseCard() {
        searchResultCard.visible()
        val onTop = height - (searchResultCardDetail.height + bottomNavigationView.height)
        requestLayout()
        doOnNextLayout { smoothSettleTo(onTop) }
    }

    fun moveCardToMiddle() {
        searchResultCard.visible()
        smoothSettleTo(midOffset.roundToInt())
    }

    fun moveCardToTop() {
        searchResultCard.visible()
        smoothSettleTo(maximizedOffset.roundToInt())
    }

    /**
     * Only the field is set here; onLayout applies it at the next layout pass.
     */
    fun setShouldDragContentCardToTop(shouldDragContentCardToTop: Boolean) {
        this.shouldDragContentCardToTop = shouldDragContentCardToTop
    }

    companion object {
        // Delay between consecutive settles.
        private const val dragRetryDelay = 8 //ms
    }
}
