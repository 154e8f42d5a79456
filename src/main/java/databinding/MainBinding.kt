/*
 * Binds main: a LinearLayout holding a ViewPager2, top-bar icons, a title, and a bottom navigation
 * of scan and tools tabs, each with an icon and a text. Every view is found once through f. The
 * fields below mainLayout give second names to the same objects.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.caltabex.photos.cleaner.files.remover.R

/**
 * The root is held in rootView. root, mainLayout and scr all refer to this same LinearLayout.
 */
class MainBinding(@JvmField val rootView: LinearLayout) {
    private fun <T : View> f(id: Int): T = rootView.findViewById(id)!!
    @JvmField val viewPager: ViewPager2 = f(R.id.view_pager)
    @JvmField val scanTab: View = f(R.id.scan_tab)
    @JvmField val toolsTab: View = f(R.id.tools_tab)
    @JvmField val premiumIcon: ImageView = f(R.id.premium_icon)
    @JvmField val themeToggle: ImageView = f(R.id.theme_toggle)
    @JvmField val menuButton: ImageView = f(R.id.menu_button)
    @JvmField val settingsIcon: ImageView = f(R.id.settings_icon)
    @JvmField val scanTabIcon: ImageView = f(R.id.scan_tab_icon)
    @JvmField val toolsTabIcon: ImageView = f(R.id.tools_tab_icon)
    @JvmField val scanTabText: TextView = f(R.id.scan_tab_text)
    @JvmField val toolsTabText: TextView = f(R.id.tools_tab_text)
    @JvmField val titleText: TextView = f(R.id.title_text)
    @JvmField val bottomNav: View = f(R.id.bottom_nav)
    @JvmField val mainLayout: View = rootView
    @JvmField val topBar: View = f(R.id.top_bar)
    @JvmField val headerBackground: View = f(R.id.header_background)
    /**
     * The aliases copy fields declared above, so they must stay below them; initializers run top
     * to bottom.
     */
    @JvmField val root = rootView
    @JvmField val pager = viewPager
    @JvmField val tabMore = scanTab
    /**
     * tabMoreText holds the toolsTab container typed View, not the toolsTabText TextView. tabMore
     * holds scanTab.
     */
    @JvmField val tabMoreText = toolsTab
    @JvmField val topbarIcon = premiumIcon
    @JvmField val btnTheme = themeToggle
    @JvmField val topbarButton = menuButton
    /**
     * backNavIcon is the settingsIcon ImageView.
     */
    @JvmField val backNavIcon = settingsIcon
    @JvmField val topbar = topBar
    @JvmField val scr = mainLayout
    @JvmField val newisLayout = headerBackground
    @JvmField val topbarTitle = titleText
    @JvmField val homeText = scanTabText
    @JvmField val moreNavText = toolsTabText
    @JvmField val homeImg = scanTabIcon
    @JvmField val moreNavIcon = toolsTabIcon

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = MainBinding(inflater.inflate(R.layout.main, null) as LinearLayout)
    }
}
