/*
 * setRecyclerView must be called first, or touches are ignored. Afterwards, list scrolling moves
 * the handle to match the scroll fraction while the bubble is hidden. A drag that starts in the
 * right 32 dp moves the handle, jumps the list to the matching item and shows its 1-based number
 * until release.
 */
package com.caltabex.cleaner.fastscroll

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Drag handle on the right edge that scrolls a RecyclerView and shows the position in a bubble. */
class FastScroller(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Converts dp sizes to pixels: at density 3.0 the 48 dp handle is 144 px tall.
     */
    private val dp = resources.displayMetrics.density
    private val handle = View(context)
    private val bubble = TextView(context)
    private var recycler: RecyclerView? = null

    init {
        bubble.visibility = GONE
        bubble.setPadding((8 * dp).toInt(), (4 * dp).toInt(), (8 * dp).toInt(), (4 * dp).toInt())
        addView(bubble, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END).apply { marginEnd = (16 * dp).toInt() })
        addView(handle, LayoutParams((6 * dp).toInt(), (48 * dp).toInt(), Gravity.END))
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        recycler = recyclerView
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // Skipped during a drag, while the bubble is visible, so scroll callbacks don't
                // move the handle away from the finger. maxOf(1, ...) avoids dividing by zero when
                // the content fits.
                if (bubble.visibility != VISIBLE) place(rv.computeVerticalScrollOffset().toFloat() /
                    maxOf(1, rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent()))
            }
        })
    }

    fun setHandleColor(color: Int) = handle.setBackgroundColor(color)
    fun setBubbleColor(color: Int) = bubble.setBackgroundColor(color)
    fun setBubbleTextColor(color: Int) = bubble.setTextColor(color)

    private fun place(fraction: Float) {
        // Maps 0..1 onto the handle's travel: with a 600 px view and a 144 px handle, 0.5 puts its
        // top at 228 px.
        handle.y = fraction.coerceIn(0f, 1f) * (height - handle.height)
        bubble.y = handle.y
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val rv = recycler ?: return false
        // Only a press within 32 dp of the right edge starts a drag; returning false on other
        // presses lets the gesture go elsewhere.
        if (e.action == MotionEvent.ACTION_DOWN && e.x < width - 32 * dp) return false
        if (e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) {
            bubble.visibility = GONE
            return true
        }
        val fraction = (e.y / height).coerceIn(0f, 1f)
        place(fraction)
        // With 101 items and the finger halfway, the position is 100 * 0.5 = 50, shown as 51; a
        // null or empty adapter gives 0.
        val position = ((rv.adapter?.itemCount ?: 1) - 1).coerceAtLeast(0) * fraction
        rv.scrollToPosition(position.toInt())
        bubble.text = "${position.toInt() + 1}"
        bubble.visibility = VISIBLE
        return true
    }
}
