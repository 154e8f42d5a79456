/*
 * Works out the selected files' total size on whichever thread runs it, then posts the label
 * update to the UI thread.
 */
package compress

import android.app.Activity
import databinding.ActivityCompressingBinding

class CountTextTask(private val items: List<*>, private val activity: Activity, private val text: StringBuilder, private val binding: ActivityCompressingBinding) : Runnable {
    override fun run() {
        val total = totalSize(items)
        activity.runOnUiThread { showCount(binding, text, total) }
    }
}
