/*
 * showAt moves the indicator and shows the focusing drawable; onFocusSuccess or onFocusFailed
 * swaps in the result and schedules the shared hide Runnable a second later.
 */
package com.ralrobex.scanlibrary.camera.view

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.scan.library.R

/** The focus indicator: shown at the tap point while focusing, then marked with the result and hidden. */
class FocusImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private val hide = Runnable { visibility = INVISIBLE }

    /** Shows the focusing drawable centred on [point], in the parent's coordinates. */
    fun showAt(point: Point) {
        // Drops a hide still pending from an earlier result, so a quick second tap isn't hidden
        // early.
        removeCallbacks(hide)
        setImageResource(R.drawable.focus_focusing)
        // Before the first layout width and height are 0, so the top-left corner lands on the
        // point.
        x = point.x - width / 2f
        y = point.y - height / 2f
        visibility = VISIBLE
    }

    fun onFocusSuccess() = showResult(R.drawable.focus_focused)

    fun onFocusFailed() = showResult(R.drawable.focus_focus_failed)

    private fun showResult(drawable: Int) {
        setImageResource(drawable)
        postDelayed(hide, HIDE_DELAY_MILLIS)
    }

    companion object {
        private const val HIDE_DELAY_MILLIS = 1000L
    }
}
