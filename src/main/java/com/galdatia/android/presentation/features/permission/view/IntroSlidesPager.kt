/*
 * A ViewPager that owns an IntroSlidesAdapter, turns slide string resources into text, and
 * advances one page every 5 seconds, wrapping from last to first. Rotation continues until the
 * user reaches the second slide by hand. The isAutoRotating flag is raised around programmatic
 * page changes so that onPageSelected can tell them apart from swipes. A manual arrival at
 * position 1 clears shouldAutoRotate, which ends the rescheduling chain, and calls
 * introSlidesSlideListener.
 */
package com.galdatia.android.presentation.features.permission.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.viewpager.widget.ViewPager

class IntroSlidesPager(context: Context, attributeSet: AttributeSet?): ViewPager(context, attributeSet) {

    /* region Public members */
    var introSlidesSlideListener: (() -> Unit)? = null

    /**
     * When this is false, the next scheduled tick neither moves the page nor schedules another
     * tick, so rotation stops for good.
     */
    var shouldAutoRotate = true

    /**
     * True only for the duration of setCurrentItem in rotateToNextSlide, because ViewPager reports
     * onPageSelected during that call.
     */
    private var isAutoRotating = false
    /* endregion */

    /* region Data defintion */
    data class IntroSlideData(
        @DrawableRes val icon: Int,
        @StringRes val title: Int,
        @StringRes var description: Int
    )
    /* endregion */

    /* region Initialization */
    init {
        /**
         * Keeps one page on each side of the current one alive.
         */
        offscreenPageLimit = 1
        adapter = IntroSlidesAdapter()

        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Reaching the second slide, other than by auto-rotation, stops auto-rotation and notifies the listener.
                if (position == 1 && !isAutoRotating) {
                    shouldAutoRotate = false
                    introSlidesSlideListener?.invoke()
                }
            }
        })
    }

    /**
     * This block runs after the one above, so the adapter exists before the first tick is posted
     * 5000 ms later.
     */
    init {
        scheduleAutoRotate()
    }
    /* endregion */

    /* region Private methods */
    private fun scheduleAutoRotate() {
        postDelayed({
            rotateToNextSlide(this)
        }, 5000)
    }

    /**
     * Wraps past the end: with 3 slides at item 2, nextPosition is 3, which is at least 3, so the
     * pager returns to 0. With no slides, count is 0 and the target is 0.
     */
    private fun rotateToNextSlide(pager: IntroSlidesPager) {
        if (pager.shouldAutoRotate) {
            val adapter = pager.adapter as IntroSlidesAdapter
            val nextPosition = pager.currentItem + 1

            pager.isAutoRotating = true
            pager.setCurrentItem(if(nextPosition >= adapter.count) 0 else nextPosition, true)
            pager.isAutoRotating = false
            scheduleAutoRotate()
        }
    }
    /* endregion */

    /* region Public methods */
    fun setIntroSlides(introSlideData: List<IntroSlideData>, position: Int = 0) {
        (adapter as IntroSlidesAdapter).setSlides(
            introSlideData.map {
                IntroSlidesAdapter.IntroSlide(
                    title = resources.getString(it.title),
                    description = resources.getString(it.description),
                    icon = it.icon
                )
            }
        )
        // The jump is not animated and is not flagged as auto-rotation, so passing position 1
        // would stop auto-rotation and fire the listener just like a user swipe.
        setCurrentItem(position, false)
    }
    /* endregion */
}
