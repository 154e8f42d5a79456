/*
 * View holder for the file_explore layout that binds its titled toolbar and looks up the action
 * button and list once; a missing id throws during construction.
 */
package o7

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.caltabex.photos.cleaner.files.remover.R
import m.TitleToolbarBinding

class FileExploreBinding(@JvmField val root: View) {
    @JvmField val toolbar = TitleToolbarBinding.bind(root.findViewById(R.id.toolbar)!!)
    @JvmField val actionButton: View = root.findViewById(R.id.actionButton)!!
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)!!

    companion object {
        /**
         * No parent is given, so root is attached by the caller.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater) = FileExploreBinding(inflater.inflate(R.layout.file_explore, null))
    }
}
