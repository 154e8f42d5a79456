/*
 * Binds activity_file_manager. Two subtrees are wrapped in their own binding objects, and the
 * remaining fields are storage and memory rows, each with a title, a usage text, a percent text
 * and a ProgressBar.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.caltabex.photos.cleaner.files.remover.R

class ActivityFileManagerBinding(@JvmField val root: View) {
    /**
     * The toolbarLayout and content subtrees go to their own binding classes. Their lookups run
     * right away, so a missing id inside either subtree fails inside this constructor.
     */
    @JvmField val toolbarLayout = toolbar.ToolbarBinding(root.findViewById(R.id.toolbarLayout)!!)
    @JvmField val content = ContentBinding(root.findViewById(R.id.content)!!)
    @JvmField val adFrame: LinearLayout = root.findViewById(R.id.adFrame)!!
    @JvmField val storageTitle: TextView = root.findViewById(R.id.storageTitle)!!
    @JvmField val storageUsage: TextView = root.findViewById(R.id.storageUsage)!!
    @JvmField val storagePercent: TextView = root.findViewById(R.id.storagePercent)!!
    @JvmField val storageProgress: ProgressBar = root.findViewById(R.id.storageProgress)!!
    @JvmField val memoryTitle: TextView = root.findViewById(R.id.memoryTitle)!!
    @JvmField val memoryUsage: TextView = root.findViewById(R.id.memoryUsage)!!
    @JvmField val memoryPercent: TextView = root.findViewById(R.id.memoryPercent)!!
    @JvmField val memoryProgress: ProgressBar = root.findViewById(R.id.memoryProgress)!!

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater) = ActivityFileManagerBinding(inflater.inflate(R.layout.activity_file_manager, null))
    }
}
