/*
 * Feeds every touch on the preview to a pinch detector and, while no pinch is running, to a
 * gesture detector, then relays what they recognise to the one Listener. With no listener set,
 * gestures are still recognised but go nowhere.
 */
package com.ralrobex.scanlibrary.camera.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import kotlin.math.abs

/** Turns touches on the preview into taps, double taps, pinches and vertical drags. */
class CameraTouchHelper(context: Context) : View.OnTouchListener {
    interface Listener {
        fun onSingleTap(x: Float, y: Float)
        fun onDoubleTap(x: Float, y: Float)
        /** [scale] is the pinch's scale factor, [ds] how far its span changed. */
        fun onZoom(scale: Float, ds: Float)
        /** [diff] is how far a vertical drag moved up (negative: down). */
        fun onBrightness(diff: Float)
    }

    private var listener: Listener? = null

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Confirmed only after the double-tap timeout, so a double tap never also reports a single
        // tap.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener?.onSingleTap(e.x, e.y)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            listener?.onDoubleTap(e.x, e.y)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Only mostly vertical drags count; distanceY is the previous y minus the new one, so
            // a move up from 300 to 280 gives 20.
            if (abs(distanceY) > abs(distanceX)) listener?.onBrightness(distanceY)
            return true
        }
    })

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // A span growing from 200 to 220 px gives scale 1.1 and ds 20.
            listener?.onZoom(detector.scaleFactor, detector.currentSpan - detector.previousSpan)
            return true
        }
    })

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // Keeping the gesture detector out during a pinch stops two fingers from also reading as a
        // drag or tap.
        if (!scaleDetector.isInProgress) gestureDetector.onTouchEvent(event)
        // Consuming every event, the down included, keeps the rest of each gesture coming here.
        return true
    }
}
