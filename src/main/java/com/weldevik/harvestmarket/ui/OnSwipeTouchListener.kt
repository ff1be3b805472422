/*
 * Turns raw touch events on a view into four-way swipe callbacks. onTouch hands each event to a
 * GestureDetector, whose GestureListener checks each fling, picks the axis with the larger travel,
 * and calls the matching SwipeListener method when both distance and speed clear fixed limits. The
 * SwipeListener must be passed through the two-argument constructor, because otherwise no detector
 * exists and no swipe is recognised.
 */
package com.weldevik.harvestmarket.ui

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.weldevik.harvestmarket.logger.Logger
import kotlin.math.abs

class OnSwipeTouchListener : View.OnTouchListener{

    private var gestureDetector: GestureDetector? = null
    private var swipeListener: SwipeListener? = null

    /**
     * Leaves gestureDetector null, so onTouch reports every event as unhandled.
     */
    constructor(){}
    constructor(context: Context, swipeListener: SwipeListener) {
        this.swipeListener = swipeListener
        gestureDetector = GestureDetector(context, GestureListener(swipeListener))
    }

    private fun onSwipeRight() {
        Logger.i(javaClass.simpleName,  "onSwipeRight")
    }

    private fun onSwipeLeft() {
        Logger.i(javaClass.simpleName,  "onSwipeLeft")
    }

    private fun onSwipeTop() {
        Logger.i(javaClass.simpleName,  "onSwipeTop")
    }

    private fun onSwipeBottom() {
        Logger.i(javaClass.simpleName,  "onSwipeBottom")
    }

    class GestureListener(private var swipeListener: SwipeListener) : GestureDetector.SimpleOnGestureListener() {

        /**
         * Distance is in pixels (MotionEvent coordinates) and speed is in pixels per second. A
         * fling must strictly exceed both limits on its dominant axis.
         */
        private val SWIPE_THRESHOLD = 120
        private val SWIPE_VELOCITY_THRESHOLD = 180

        /**
         * Returning true makes the detector report ACTION_DOWN as handled. The view then keeps
         * receiving the rest of the gesture, so onFling can fire.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            var result = false
            try {
                val diffY = e2.y - e1.y
                val diffX = e2.x - e1.x
                // Horizontal wins only when its travel is strictly larger, and equal travel goes
                // to the vertical check. Example: diffX = -200, diffY = 50 and velocityX = -500
                // pass both limits, so onSwipeLeft is called.
                if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            swipeListener?.onSwipeRight()
                        } else {
                            swipeListener?.onSwipeLeft()
                        }
                        result = true
                    }
                } else if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        swipeListener?.onSwipeBottom()
                    } else {
                        swipeListener?.onSwipeTop()
                    }
                    result = true
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return result
        }
    }

    /**
     * Returns the detector's handled flag, or false when no detector was built.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return gestureDetector?.onTouchEvent(event!!) ?: false
    }

    interface SwipeListener {
        fun onSwipeRight()
        fun onSwipeLeft()
        fun onSwipeBottom()
        fun onSwipeTop()
    }
}
