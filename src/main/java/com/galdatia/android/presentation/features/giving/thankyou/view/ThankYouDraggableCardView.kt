/*
 * Lets a card's content be dragged sideways and, when released fast or far enough, flies the whole
 * card off its parent and puts it at the back of the parent's children. A ViewDragHelper fed by
 * both touch methods moves the child views. onViewReleased then either chooses a swipe direction
 * or starts a settle back to zero, which computeScroll advances each frame.
 */
package com.galdatia.android.presentation.features.giving.thankyou.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import logging.Logger

/**
 * Card view that can be dragged sideways and swiped out to the back of its parent.
 */
open class ThankYouDraggableCardView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : FrameLayout(context, attrs, defStyle) {
    var onCardDragged: ((View?, Float) -> Unit)? = null
    var onCardSwipedOut: ((ThankYouDraggableCardView?) -> Unit)? = null
    var onCardSwipeCancelled: ((ThankYouDraggableCardView?, Boolean) -> Unit)? = null
    var onCardWillBeSwipedOut: ((ThankYouDraggableCardView?) -> Unit)? = null
    private lateinit var viewDragHelper: ViewDragHelper
    /**
     * Reset in animateSwipeOut. The same listener also fires when the return animation ends, and
     * this flag keeps the reorder to once per swipe.
     */
    var animationEnded = false

    /**
     * Indicates if the card is draggable manually
     */
    var isDraggable = false

    init {
        initViewDragHelper()
    }

    private fun initViewDragHelper() {
        viewDragHelper = ViewDragHelper.create(this, 1.0f, object : ViewDragHelper.Callback() {
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                return isDraggable
            }

            override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
                // For a 300 px child in a 400 px card, left stays within -300..400, while top
                // keeps the default clamp of 0.
                return left.coerceIn(-child.width, width)
            }

            override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
                super.onViewPositionChanged(changedView, left, top, dx, dy)
                // Keeps the latest left offset for onViewReleased to judge the distance dragged.
                changedView.tag = left
                onCardDragged?.invoke(changedView, left.toFloat())
            }

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                Logger.log("tag is (" + releasedChild.tag + ") and xvel is " + xvel)
                // Order matters: a right fling or a right offset over 400 px wins, so left 450
                // with xvel -1500 still swipes right. Anything within ±1000 px/s and ±400 px
                // settles back.
                if (xvel > 1000) {
                    animateSwipeOut(true)
                } else if (releasedChild.tag is Int && releasedChild.tag as Int > 400) {
                    animateSwipeOut(true)
                } else if (xvel < -1000) {
                    animateSwipeOut(false)
                } else if (releasedChild.tag is Int && (releasedChild.tag as Int) < -400) {
                    animateSwipeOut(false)
                } else {
                    // invalidate leads to computeScroll, which advances this settle.
                    viewDragHelper.settleCapturedViewAt(0, 0)
                    invalidate()
                }
            }
        })
        viewDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT or ViewDragHelper.EDGE_RIGHT)
    }

    override fun computeScroll() {
        // Posts another frame while the settle is moving. The callback gets the flag on every
        // call, with false once the child is at rest.
        val settle = viewDragHelper.continueSettling(true)
        if (settle) ViewCompat.postInvalidateOnAnimation(this)
        onCardSwipeCancelled?.invoke(this, settle)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true keeps the rest of the gesture coming here.
        viewDragHelper.processTouchEvent(event!!)
        return true
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return viewDragHelper.shouldInterceptTouchEvent(event!!)
    }

    fun animateSwipeOut(toRight: Boolean) {
        // The parent must be a ViewGroup, and the target is its full width in the chosen
        // direction.
        val rootView = parent as ViewGroup
        val targetX = if (toRight) rootView.width.toFloat() else -rootView.width.toFloat()
        animationEnded = false
        onCardWillBeSwipedOut?.invoke(this)
        animate()
            .setDuration((200).toLong())
            .translationX(targetX)
            .setInterpolator(OvershootInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (!animationEnded) {
                        animationEnded = true
                        // Moves the card to the back of the stack
                        rootView.removeView(this@ThankYouDraggableCardView)
                        rootView.addView(this@ThankYouDraggableCardView, 0)
                        onCardSwipedOut?.invoke(this@ThankYouDraggableCardView)
                        animate()
                            .setDuration((200).toLong())
                            .translationX(0f)
                            .start()
                    }
                }
            })
            .start()
    }

    companion object
}
