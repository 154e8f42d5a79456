/*
 * Finds junk files and deletes the chosen categories for the junk-clean screen. scanJunkFiles runs
 * the scanner on IO and forwards progress to the adapter on the UI thread. Back on Main, it sorts
 * each found item into the adapter's category rows by looking up its numeric id in categoryOfKind.
 * cleanJunkFiles flags the activity as cleaning and deletes every child path of the selected rows
 * on IO, reporting percent progress. It then keeps only the children still on disk and redraws the
 * sizes through show.
 */
package com.caltabex.cleaner.ui.activities.junkclean

import adapters.JunkAdapter
import android.text.format.Formatter
import android.view.View
import b7.JunkScanner
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Category of each junk kind (cache, residual, thumbnail, apk, log, temp). */
private val categoryOfKind = arrayOf("CACHE_FILES", "JUNK_FILES", "JUNK_FILES", "APK_FILES", "JUNK_FILES", "TEMP_FILES")

/**
 * Writes each row's formatted child total into its size field and the grand total into tvSize.
 * Rows are edited in place, so the whole list is redrawn.
 */
private fun JunkCleanActivity.show(adapter: JunkAdapter) {
    adapter.currentList.forEach { it.size = Formatter.formatFileSize(this, JunkScanner.size(it.children)) }
    adapter.notifyDataSetChanged()
    binding.tvSize.text = Formatter.formatFileSize(this, adapter.currentList.sumOf { JunkScanner.size(it.children) })
}

suspend fun scanJunkFiles(activity: JunkCleanActivity) {
    val adapter = activity.binding.recyclerviewJunk.adapter as JunkAdapter
    val items = withContext(Dispatchers.IO) {
        JunkScanner.scan(activity) { activity.runOnUiThread { adapter.onProgress(it) } }
    }
    withContext(Dispatchers.Main) {
        // An item's id is parsed as an index into categoryOfKind, so ids 1, 2 and 4 all join the
        // JUNK_FILES row and id 3 joins APK_FILES.
        adapter.currentList.forEach { c -> c.children = items.filter { categoryOfKind[it.id.toInt()] == c.id } }
        activity.show(adapter)
        // The progress bar is hidden only after the sizes are shown.
        activity.binding.progressBar.visibility = View.GONE
    }
}

suspend fun cleanJunkFiles(activity: JunkCleanActivity) {
    val adapter = activity.binding.recyclerviewJunk.adapter as JunkAdapter
    val chosen = withContext(Dispatchers.Main) {
        // The flag is raised on Main before any deletion and lowered only after the final redraw.
        activity.cleaningInProcessFlag = true
        activity.setCleaningVisible(true)
        adapter.currentList.filter { it.selected }
    }
    val paths = chosen.flatMap { c -> c.children.map { it.path } }
    withContext(Dispatchers.IO) {
        paths.forEachIndexed { i, p ->
            File(p).delete()
            // Progress is (i + 1) * 100 / size, so four paths report 25, 50, 75 and 100. With no
            // paths the loop never runs, so the division is never reached.
            activity.runOnUiThread { adapter.onProgress((i + 1) * 100 / paths.size) }
        }
    }
    withContext(Dispatchers.Main) {
        chosen.forEach {
            // Only children whose file still exists stay, so a file that could not be deleted
            // remains listed. Every chosen row is then marked cleaned and collapsed.
            it.children = it.children.filter { f -> File(f.path).exists() }
            it.cleaned = true
            it.expanded = false
        }
        activity.show(adapter)
        activity.setCleaningVisible(false)
        activity.cleaningInProcessFlag = false
    }
}
