package de.talnedex.musicnavigator.ui.base

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

import de.talnedex.musicnavigator.ui.R

import kotlin.math.abs

/**
 * Reports a mostly horizontal fling as a swipe. A gesture that first moves vertically beyond
 * FLING_THRESHOLD is never reported.
 */
abstract class BaseSwipeListener(context: Context) : GestureDetector.SimpleOnGestureListener() {

    enum class Direction {
        UP, DOWN, LEFT, RIGHT
    }

    private val FLING_THRESHOLD: Float
    private val SCROLL_THRESHOLD: Float

    private var dX = 0f
    private var dY = 0f

    /**
     * Set again by resetGesture and cleared by onDown. While set, one onScroll is dropped.
     */
    private var ignoreEvent = true
    private var ignoreScroll = false
    private var ignoreFling = false

    abstract fun onSwipe(direction: Direction): Boolean

    init {
        FLING_THRESHOLD = context.resources.getDimensionPixelOffset(R.dimen.swipe_fling_threshold).toFloat()
        SCROLL_THRESHOLD = context.resources.getDimensionPixelOffset(R.dimen.swipe_scroll_threshold).toFloat()
    }

    private fun resetGesture() {
        dX = 0f
        dY = 0f
        ignoreScroll = false
        ignoreFling = false
        ignoreEvent = true
    }

    override fun onDown(e: MotionEvent?): Boolean {
        resetGesture()
        ignoreEvent = false
        return true
    }

    override fun onFling(
        e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float
    ): Boolean {
        // fling is sent even when onScroll was triggered
        if (ignoreFling) {
            resetGesture()
            return true
        }
        // Reset before checking velocity, so the next gesture starts clean whatever this one
        // returns.
        resetGesture()

        // mostly horizontal fling above the minimum velocity counts as a swipe
        if (abs(velocityX) > abs(velocityY) && abs(velocityX) > 800) {
            // The 800 is raw pixels per second, not scaled by density. E.g. velocityX -1200 and
            // velocityY 300 give LEFT.
            val direction = if (velocityX < 0) Direction.LEFT else Direction.RIGHT
            return onSwipe(direction)
        }
        return true
    }

    override fun onScroll(
        e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float
    ): Boolean {
        // onScroll is sent immediately after DOWN event. ignore fake event
        if (ignoreEvent) {
            ignoreEvent = false
            return false
        }
        // Totals build up over the whole gesture until resetGesture. GestureDetector distances are
        // previous minus current position.
        dX += distanceX
        dY += distanceY

        // check if swipe up/down detected - just ignore this gesture
        if (abs(dY) > FLING_THRESHOLD && !ignoreScroll && !ignoreFling) {
            ignoreFling = true
            return ignoreScroll
        }

        // check if swipe left/right detected - ignore this gesture until end
        if (abs(dX) > SCROLL_THRESHOLD && !ignoreScroll && !ignoreFling) {
            ignoreScroll = true
        }

        return ignoreScroll
    }

}
