/*
 * Binds the duplicate finder layout by hand: inflate builds the view tree, and each property looks
 * up its view once, at construction, in declaration order.
 */
package k8

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.caltabex.cleaner.fastscroll.FastScroller
import com.caltabex.photos.cleaner.files.remover.R

class ActivityDuplicateFinderBinding(val root: View) {
    /**
     * A missing id throws NullPointerException and fails the whole binding; a view of the wrong
     * class fails when it is assigned to the property's type.
     */
    private fun <T : View> f(id: Int): T = root.findViewById(id)!!
    val scanLayout: View = f(R.id.scanLayout)
    val scanAllLayout: View = f(R.id.scanAllLayout)
    val scanLayoutBg: View = f(R.id.scanLayoutBg)
    val headerBg: View = f(R.id.headerBg)
    val footer: View = f(R.id.footer)
    val loadingAnimation: LottieAnimationView = f(R.id.loadingAnimation)
    val recyclerView: RecyclerView = f(R.id.recyclerView)
    val fastScroller: FastScroller = f(R.id.fastScroller)
    val lytTotalFolders: View = f(R.id.lytTotalFolders)
    val emptyView: View = f(R.id.emptyView)
    val emptyIcon: ImageView = f(R.id.emptyIcon)
    val emptyText: TextView = f(R.id.emptyText)
    val duplicateFileCount: TextView = f(R.id.duplicateFileCount)
    val fab: View = f(R.id.fab)
    val fabText: View = f(R.id.fabText)
    val checkbox: CheckBox = f(R.id.checkbox)
    val selectAllText: TextView = f(R.id.selectAllText)
    val percentText: TextView = f(R.id.percentText)
    val titleText: TextView = f(R.id.titleText)
    val backIcon: ImageView = f(R.id.backIcon)
    val closeButton: View = f(R.id.closeButton)
    val deleteButton: View = f(R.id.deleteButton)

    companion object {
        // No parent is passed, so the layout root's own layout_ attributes are not applied and
        // root is not attached to anything.
        fun inflate(inflater: LayoutInflater) = ActivityDuplicateFinderBinding(inflater.inflate(R.layout.activity_duplicate_finder, null))
    }
}
