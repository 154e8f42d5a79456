/*
 * Binds activity_ignore_list. It shares llCleanUpHeader, rvFileExplore, back and btnSelectAll with
 * the file-explore binding, but replaces the path text and home button with tvTitle,
 * btnFileExplore and btnAddToIgnore.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltabex.photos.cleaner.files.remover.R

class ActivityIgnoreListBinding(val root: View) {
    /**
     * All seven lookups run in declaration order during construction and throw on the first
     * missing id.
     */
    val llCleanUpHeader: LinearLayout = root.findViewById(R.id.llCleanUpHeader)!!
    val rvFileExplore: RecyclerView = root.findViewById(R.id.rvFileExplore)!!
    val back: View = root.findViewById(R.id.back)!!
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)!!
    val btnFileExplore: View = root.findViewById(R.id.btnFileExplore)!!
    val btnSelectAll: ImageView = root.findViewById(R.id.btnSelectAll)!!
    val btnAddToIgnore: View = root.findViewById(R.id.btnAddToIgnore)!!

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityIgnoreListBinding(inflater.inflate(R.layout.activity_ignore_list, null))
    }
}
