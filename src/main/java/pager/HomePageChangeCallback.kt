package pager

import androidx.viewpager2.widget.ViewPager2
import com.caltabex.cleaner.activities.home.MainActivity2

class HomePageChangeCallback(n: Int, private val activity: MainActivity2) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) = activity.updateTabColors(position)
}
