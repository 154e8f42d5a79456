/*
 * Runnable that refreshes the compressing screen's count text from the shared selection list.
 */
package compress

import com.caltabex.cleaner.activities.compressor.CompressingActivity

class SelectionCallback(private val activity: CompressingActivity) : Runnable {
    override fun run() = activity.updateCountText(CompressingActivity.selectedItems)
}
