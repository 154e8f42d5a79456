package b7

import androidx.lifecycle.lifecycleScope
import com.caltabex.cleaner.activities.junkclean.JunkCleanActivity
import kotlinx.coroutines.launch

class LoadJunkTask(private val a: JunkCleanActivity, c: Int) : Runnable {
    override fun run() {
        val items = JunkScanner.scan(a) { p -> a.runOnUiThread { if (a.isVisible && p < 100) a.binding.progressText.text = "$p%" } }
        a.runOnUiThread {
            val groups = ScanFinishedTask.groups()
            groups.forEach { it.clear() }
            items.forEach { groups[it.id.toInt()].add(it) }
            JunkCleanActivity.scannedItems = ArrayList(items)
            a.settings.prefs.edit().putLong("last_scan", System.currentTimeMillis()).apply()
            a.lifecycleScope.launch(block = ScanFinishedTask(a, null))
        }
    }
}
