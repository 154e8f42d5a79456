/*
 * Wraps the inflated activity_file_explore layout and looks up six of its views once, when the
 * binding is constructed, so callers read fields instead of repeating findViewById.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltabex.photos.cleaner.files.remover.R

class ActivityFileExploreBinding(val root: View) {
    /**
     * Each lookup uses !!, so a layout missing any of these ids fails with a NullPointerException
     * while the binding is being built, not later on first use.
     */
    val llCleanUpHeader: LinearLayout = root.findViewById(R.id.llCleanUpHeader)!!
    val rvFileExplore: RecyclerView = root.findViewById(R.id.rvFileExplore)!!
    val back: View = root.findViewById(R.id.back)!!
    val tvPath: TextView = root.findViewById(R.id.tvPath)!!
    val btnHome: View = root.findViewById(R.id.btnHome)!!
    val btnSelectAll: ImageView = root.findViewById(R.id.btnSelectAll)!!

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityFileExploreBinding(inflater.inflate(R.layout.activity_file_explore, null))
    }
}
