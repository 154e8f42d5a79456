/*
 * View holder for the ignore_list layout with ads slot, titled toolbar, action button, list and
 * add button, each found once by id; a missing id throws at construction.
 */
package o7

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.caltabex.photos.cleaner.files.remover.R
import m.TitleToolbarBinding

class IgnoreListBinding(@JvmField val root: View) {
    @JvmField val ads: LinearLayout = root.findViewById(R.id.ads)!!
    @JvmField val toolbar = TitleToolbarBinding.bind(root.findViewById(R.id.toolbar)!!)
    @JvmField val actionButton: View = root.findViewById(R.id.actionButton)!!
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)!!
    @JvmField val addButton: View = root.findViewById(R.id.addButton)!!

    companion object {
        /**
         * No parent is passed, so the caller attaches root.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater) = IgnoreListBinding(inflater.inflate(R.layout.ignore_list, null))
    }
}
