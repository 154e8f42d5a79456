/*
 * View holder for the find_blur layout, holding the toolbar, progress, content and empty states,
 * the scan controls and two animations as fields looked up once by id. Construction throws if any
 * id is missing, so layout edits must keep every id listed here.
 */
package o7

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.caltabex.photos.cleaner.files.remover.R
import m.ToolbarBinding

class FindBlurBinding(@JvmField val root: View) {
    /**
     * Generic lookup whose target type is taken from the field it initializes.
     */
    private fun <T : View> f(id: Int): T = root.findViewById(id)!!
    @JvmField val toolbarBinding = ToolbarBinding(f(R.id.toolbarBinding))
    @JvmField val progressLayout: ViewGroup = f(R.id.progressLayout)
    @JvmField val contentView: View = f(R.id.contentView)
    @JvmField val emptyView: View = f(R.id.emptyView)
    @JvmField val percentText: TextView = f(R.id.percentText)
    @JvmField val statusText: TextView = f(R.id.statusText)
    @JvmField val recyclerView: RecyclerView = f(R.id.recyclerView)
    @JvmField val findButton: View = f(R.id.findButton)
    @JvmField val stopButton: View = f(R.id.stopButton)
    @JvmField val emptyButton: View = f(R.id.emptyButton)
    @JvmField val loadingAnimation: LottieAnimationView = f(R.id.loadingAnimation)
    @JvmField val scanAnimation: LottieAnimationView = f(R.id.scanAnimation)

    companion object {
        // Inflated without a parent; attaching root is left to the caller.
        @JvmStatic fun inflate(inflater: LayoutInflater) = FindBlurBinding(inflater.inflate(R.layout.find_blur, null))
    }
}
