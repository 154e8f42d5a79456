/*
 * Shows scan results on the junk screen. On its first run no adapters exist, so it attaches one
 * per group. If nothing has been scanned yet, it starts LoadJunkTask, which launches this task
 * again when done. On that later run it stores each group's byte total, refreshes lists, size
 * labels and arrows, wires the headers to toggle, and marks the scan complete.
 */
package b7

import android.text.format.Formatter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltabex.cleaner.activities.junkclean.JunkCleanActivity
import com.caltabex.photos.cleaner.files.remover.R
import e7.JunkAdapter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import x7.BackgroundExecutor

class ScanFinishedTask(private val activity: JunkCleanActivity, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val binding = activity.binding
        // cacheList stands for all six lists: a null adapter means none has been set up yet.
        val reused = binding.cacheList.adapter == null
        if (reused) groups().forEachIndexed { i, group ->
            binding.lists[i].layoutManager = LinearLayoutManager(activity)
            binding.lists[i].adapter = JunkAdapter(activity.settings, activity).apply { setItems(group) }
        }
        // On the second run the adapters exist, so an empty result does not start another scan.
        if (reused && JunkCleanActivity.scannedItems.isEmpty()) return BackgroundExecutor.execute(LoadJunkTask(activity, 14))
        val sizes = groups().map { JunkScanner.size(it) }
        activity.cacheSize = sizes[0]
        activity.residualSize = sizes[1]
        activity.thumbnailSize = sizes[2]
        activity.apkSize = sizes[3]
        activity.logSize = sizes[4]
        activity.tempSize = sizes[5]
        binding.lists.forEachIndexed { i, list ->
            list.adapter!!.notifyDataSetChanged()
            binding.sizeTexts[i].text = Formatter.formatFileSize(activity, sizes[i])
            activity.updateArrowIcon(sizes[i], binding.arrows[i])
            (binding.arrows[i].parent as View).setOnClickListener(JunkBackClickListener(activity, i + 1))
        }
        binding.progressText.text = "100%"
        binding.statusText.setText(R.string.scan_complete)
        JunkCleanActivity.computeTotalSize(activity)
    }

    companion object {
        /**
         * Fixed order cache, residual, thumbnail, apk, log, temp, matching JunkScanner kinds 0–5
         * and the binding's list, arrow and size-text indexes.
         */
        fun groups() = arrayOf(JunkCleanActivity.cacheFiles, JunkCleanActivity.residualFiles, JunkCleanActivity.thumbnailFiles,
            JunkCleanActivity.apkFiles, JunkCleanActivity.logFiles, JunkCleanActivity.tempFiles)
    }
}
