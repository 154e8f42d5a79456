/*
 * Hand-written view holder for the duplicate_finder layout: the constructor looks up every view
 * once by id and keeps it in a public field, so screens read views without repeated lookups.
 * Fields are filled in declaration order from root, and any id missing from the layout makes
 * construction throw.
 */
package o7

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.caltabex.cleaner.fastscroll.FastScroller
import com.caltabex.photos.cleaner.files.remover.R
import m.ToolbarBinding

class DuplicateFinderBinding(@JvmField val root: View) {
    /**
     * The view type comes from the field being assigned; a missing id throws NullPointerException
     * and a view of another class fails the cast.
     */
    private fun <T : View> f(id: Int): T = root.findViewById(id)!!
    @JvmField val toolbarBinding = ToolbarBinding(f(R.id.toolbarBinding))
    @JvmField val loadingLayout: View = f(R.id.loadingLayout)
    @JvmField val container: View = f(R.id.container)
    @JvmField val emptyView: View = f(R.id.emptyView)
    @JvmField val fastScroller: FastScroller = f(R.id.fastScroller)
    @JvmField val animationView: LottieAnimationView = f(R.id.animationView)
    @JvmField val scanProgress: LottieAnimationView = f(R.id.scanProgress)
    @JvmField val recyclerView: RecyclerView = f(R.id.recyclerView)
    @JvmField val adFrame: LinearLayout = f(R.id.adFrame)
    @JvmField val statusText: TextView = f(R.id.statusText)
    @JvmField val titleText: TextView = f(R.id.titleText)
    @JvmField val countText: TextView = f(R.id.countText)
    @JvmField val recoverText: TextView = f(R.id.recoverText)
    @JvmField val recoverImage: AppCompatImageView = f(R.id.recoverImage)
    @JvmField val actionIcon: AppCompatImageView = f(R.id.actionIcon)
    @JvmField val fab: View = f(R.id.fab)
    @JvmField val leftButton: View = f(R.id.leftButton)
    @JvmField val rightButton: View = f(R.id.rightButton)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = DuplicateFinderBinding(inflater.inflate(R.layout.duplicate_finder, null))
    }
}
