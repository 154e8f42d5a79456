/*
 * Passes drag-selected index ranges on to an assignable receiver, which must be set before any
 * select call.
 */
package touch

import selection.DragSelectReceiver
import selection.SelectionTouchListener

class DragSelectTouchListener : SelectionTouchListener() {
    var receiver: DragSelectReceiver? = null

    override fun select(from: Int, to: Int) = receiver!!.select(from, to)
}
