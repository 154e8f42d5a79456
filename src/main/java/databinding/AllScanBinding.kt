/*
 * Binds all_scan: a tab strip, a ViewPager2, status texts, two LottieAnimationViews, and scan and
 * select buttons. The app bar is wrapped in the nested Bar class. Every other view is found
 * through the private f helper, which throws on a missing id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.caltabex.photos.cleaner.files.remover.R
import com.google.android.material.tabs.TabLayout

class AllScanBinding(@JvmField val root: View) {
    /**
     * Bar searches only inside the appBar view it is given. Its toolbar, backButton and titleText
     * ids must therefore be descendants of appBar, not placed elsewhere in root.
     */
    class Bar(@JvmField val appBar: View) {
        @JvmField val toolbar: Toolbar = appBar.findViewById(R.id.toolbar)!!
        @JvmField val backButton: View = appBar.findViewById(R.id.backButton)!!
        @JvmField val titleText: TextView = appBar.findViewById(R.id.titleText)!!
    }

    private fun <T : View> f(id: Int): T = root.findViewById(id)!!
    /**
     * Built first, from the appBar view found in root. Bar's constructor performs its three inner
     * lookups immediately.
     */
    @JvmField val toolbarBinding = Bar(f(R.id.appBar))
    @JvmField val overlay: View = f(R.id.overlay)
    @JvmField val tabLayout: TabLayout = f(R.id.tabLayout)
    @JvmField val contentContainer: View = f(R.id.contentContainer)
    @JvmField val infoIcon: ImageView = f(R.id.infoIcon)
    @JvmField val statusText: TextView = f(R.id.statusText)
    @JvmField val subtitleText: TextView = f(R.id.subtitleText)
    @JvmField val selectButton: View = f(R.id.selectButton)
    @JvmField val loadingAnimation: LottieAnimationView = f(R.id.loadingAnimation)
    @JvmField val scanAnimation: LottieAnimationView = f(R.id.scanAnimation)
    @JvmField val scanButton: View = f(R.id.scanButton)
    @JvmField val duplicateCountText: TextView = f(R.id.duplicateCountText)
    @JvmField val viewPager: ViewPager2 = f(R.id.viewPager)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = AllScanBinding(inflater.inflate(R.layout.all_scan, null))
    }
}
