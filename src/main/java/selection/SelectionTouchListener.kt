/*
 * Turns a long press followed by a drag on a RecyclerView into range-selection calls. A down event
 * records the starting item. A move after the long-press timeout, with the list at rest, starts a
 * drag. While dragging, the listener claims the events and reports the span between the start item
 * and the item under the finger.
 */
package selection

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import handlers.SelectionHandler

open class SelectionTouchListener : RecyclerView.OnItemTouchListener {
    @JvmField var onSelectionListener: SelectionHandler? = null
    /**
     * Adapter position of the item under the down event, or NO_POSITION (-1) when none.
     */
    private var start = -1
    private var dragging = false

    private fun position(rv: RecyclerView, e: MotionEvent) =
        rv.findChildViewUnder(e.x, e.y)?.let { rv.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val at = position(rv, e)
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> { start = at; dragging = false }
            // A drag starts only from a real item, when the list is not scrolling, and once the
            // press has lasted at least the long-press timeout.
            MotionEvent.ACTION_MOVE -> if (start >= 0 && rv.scrollState == RecyclerView.SCROLL_STATE_IDLE &&
                e.eventTime - e.downTime >= ViewConfiguration.getLongPressTimeout()) dragging = true
        }
        if (dragging) onTouchEvent(rv, e)
        // Returning true makes the RecyclerView send the rest of the gesture to onTouchEvent.
        return dragging
    }

    open fun select(from: Int, to: Int) {
        onSelectionListener?.invoke(from, to)
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        val at = position(rv, e)
        // Orders the endpoints. If the start is 7 and the finger is over 3, the call is select(3,
        // 7); gaps between items select nothing.
        if (at >= 0) select(minOf(start, at), maxOf(start, at))
        if (e.actionMasked == MotionEvent.ACTION_UP || e.actionMasked == MotionEvent.ACTION_CANCEL) dragging = false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallow: Boolean) {}
}
