/*
 * Counts the file manager's files by category and shows each count with its total size.
 */
package tasks

import android.os.Environment
import android.widget.TextView
import com.caltabex.cleaner.activities.manager.FileManagerActivity
import java.io.File
import repository.FetchHelper
import utils.FileUtils

class ActionTask(case: Int, private val activity: FileManagerActivity) : Runnable {
    override fun run() {
        // A single scan of all files feeds five of the categories.
        val all = FetchHelper.files { true }
        val content = activity.binding.content
        fun show(view: TextView, files: List<File>) =
            FileManagerActivity.updateViewsOnUi(activity, null, view, "${files.size} Files (${FileUtils.formatSize(files.sumOf { it.length() })})")
        // Extensions are lowercased before the lookup, so "IMG.JPG" and "img.jpg" fall in the same
        // category.
        fun of(kinds: Set<String>) = all.filter { it.extension.lowercase() in kinds }
        show(content.photoSubtitle, of(FetchHelper.PHOTO))
        show(content.videoSubtitle, of(FetchHelper.VIDEO))
        show(content.audioSubtitle, of(FetchHelper.AUDIO))
        show(content.documentSubtitle, of(FetchHelper.DOCUMENT))
        // Downloads is a separate scan of the public Downloads folder, with no extension filter.
        show(content.downloadSubtitle, FetchHelper.files(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)) { true })
        show(content.apkSubtitle, of(FetchHelper.APK))
    }
}
