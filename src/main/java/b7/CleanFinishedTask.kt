package b7

import android.content.Intent
import com.caltabex.cleaner.activities.SuccessActivity
import com.caltabex.cleaner.activities.junkclean.JunkCleanActivity
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import z7.JunkItem

class CleanFinishedTask(private val a: JunkCleanActivity, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val selected = booleanArrayOf(a.isCacheSelected, a.isResidualSelected, a.isThumbnailSelected, a.isApkSelected, a.isLogSelected, a.isTempSelected)
        var freed = 0L
        val groups = ScanFinishedTask.groups()
        groups.forEachIndexed { i, g ->
            val gone = if (selected[i]) g.filter { !File((it as JunkItem).path).exists() } else emptyList()
            freed += JunkScanner.size(gone)
            g.removeAll(gone)
        }
        JunkCleanActivity.scannedItems = ArrayList(groups.flatMap { it })
        a.isCleaning = false
        a.startActivity(Intent(a, SuccessActivity::class.java).putExtra("totalSize", freed).putExtra("type", 256))
        a.finish()
    }
}
