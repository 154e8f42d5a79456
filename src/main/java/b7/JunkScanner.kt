/*
 * Walks each top-level entry of external storage without entering ignored folders, and classifies
 * every file into one of six junk kinds. Files of no kind are dropped. It returns JunkItems with
 * formatted sizes and reports percent progress after each top-level entry.
 */
package b7

import android.content.Context
import android.os.Environment
import android.text.format.Formatter
import com.caltabex.cleaner.viewmodel.IgnoredFolders
import java.io.File
import z7.JunkItem

/** Junk kinds: 0 cache, 1 residual, 2 thumbnail, 3 apk, 4 log, 5 temp. */
object JunkScanner {
    /**
     * Group 2 captures the package folder name directly under Android/data or Android/obb.
     */
    private val appDir = Regex("/Android/(data|obb)/([^/]+)/", RegexOption.IGNORE_CASE)

    fun kind(context: Context, file: File): Int {
        val path = file.path.lowercase()
        val pkg = appDir.find(file.path)?.groupValues?.get(2)
        // Checks run in order, so an .apk inside a cache folder counts as apk (3), not cache (0).
        return when {
            path.endsWith(".apk") -> 3
            path.endsWith(".log") -> 4
            path.endsWith(".tmp") || path.endsWith(".temp") -> 5
            "/.thumbnails/" in path -> 2
            // A file under an app's data or obb folder is residual when the package manager finds
            // no such installed package.
            pkg != null && runCatching { context.packageManager.getPackageInfo(pkg, 0) }.isFailure -> 1
            "/cache/" in path || "/.cache/" in path -> 0
            else -> -1
        }
    }

    fun scan(context: Context, progress: (Int) -> Unit): List<JunkItem> {
        val found = ArrayList<JunkItem>()
        // listFiles can return null; orEmpty then yields no items and no progress calls.
        val top = Environment.getExternalStorageDirectory().listFiles().orEmpty()
        top.forEachIndexed { i, dir ->
            dir.walk().onEnter { !IgnoredFolders.ignores(it) }.filter { it.isFile }.forEach {
                val junkKind = kind(context, it)
                if (junkKind >= 0) found.add(JunkItem(junkKind.toLong(), it.length(), it.path, it.name, Formatter.formatFileSize(context, it.length())))
            }
            // With 5 top-level entries, finishing the third reports 3*100/5 = 60.
            progress((i + 1) * 100 / top.size)
        }
        return found
    }

    fun size(items: Iterable<*>) = items.sumOf { (it as JunkItem).size }
}
