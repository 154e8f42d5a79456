package b7

import android.view.View
import com.caltabex.cleaner.activities.junkclean.JunkCleanActivity
import java.io.File
import o7.JunkCleanBinding
import x7.BackgroundExecutor
import z7.JunkItem

class CleanClickListener(private val a: JunkCleanActivity, private val b: JunkCleanBinding) : View.OnClickListener {
    override fun onClick(v: View) {
        if (a.isCleaning) return
        val s = b.labels.map { it.isChecked }
        a.isCacheSelected = s[0]
        a.isResidualSelected = s[1]
        a.isThumbnailSelected = s[2]
        a.isApkSelected = s[3]
        a.isLogSelected = s[4]
        a.isTempSelected = s[5]
        a.isCleaning = true
        val paths = ScanFinishedTask.groups().filterIndexed { i, _ -> s[i] }.flatMap { g -> g.map { (it as JunkItem).path } }
        BackgroundExecutor.execute {
            paths.forEachIndexed { i, p ->
                File(p).delete()
                a.runOnUiThread { JunkCleanActivity.updateProgress(a, (i + 1) * 100 / paths.size) }
            }
            if (paths.isEmpty()) a.runOnUiThread { JunkCleanActivity.updateProgress(a, 100) }
        }
    }
}
