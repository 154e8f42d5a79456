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

class ScanFinishedTask(private val a: JunkCleanActivity, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val b = a.binding
        val reused = b.cacheList.adapter == null
        if (reused) groups().forEachIndexed { i, g ->
            b.lists[i].layoutManager = LinearLayoutManager(a)
            b.lists[i].adapter = JunkAdapter(a.settings, a).apply { r(g) }
        }
        if (reused && JunkCleanActivity.scannedItems.isEmpty()) return BackgroundExecutor.execute(LoadJunkTask(a, 14))
        val sizes = groups().map { JunkScanner.size(it) }
        a.cacheSize = sizes[0]
        a.residualSize = sizes[1]
        a.thumbnailSize = sizes[2]
        a.apkSize = sizes[3]
        a.logSize = sizes[4]
        a.tempSize = sizes[5]
        b.lists.forEachIndexed { i, list ->
            list.adapter!!.notifyDataSetChanged()
            b.sizeTexts[i].text = Formatter.formatFileSize(a, sizes[i])
            a.updateArrowIcon(sizes[i], b.arrows[i])
            (b.arrows[i].parent as View).setOnClickListener(JunkBackClickListener(a, i + 1))
        }
        b.progressText.text = "100%"
        b.statusText.setText(R.string.scan_complete)
        JunkCleanActivity.computeTotalSize(a)
    }

    companion object {
        fun groups() = arrayOf(JunkCleanActivity.cacheFiles, JunkCleanActivity.residualFiles, JunkCleanActivity.thumbnailFiles,
            JunkCleanActivity.apkFiles, JunkCleanActivity.logFiles, JunkCleanActivity.tempFiles)
    }
}
