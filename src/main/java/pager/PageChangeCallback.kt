package pager

import androidx.viewpager2.widget.ViewPager2
import com.caltabex.cleaner.activities.home.MainActivity

class PageChangeCallback(n: Int, private val activity: MainActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) = activity.updateTabColors(position)
}
