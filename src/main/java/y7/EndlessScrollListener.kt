package y7

import h7.PageCallback
import selection.SelectionTouchListener

/** Drag-select listener of the version-A blurry-photo grid. */
class EndlessScrollListener : SelectionTouchListener() {
    @JvmField var callback: PageCallback? = null

    override fun select(from: Int, to: Int) = callback!!.select(from, to)
}
