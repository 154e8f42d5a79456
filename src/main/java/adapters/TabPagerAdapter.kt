package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** ViewPager2 pages built from the fragments added in order, each with its tab title. */
class TabPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    @JvmField val items = ArrayList<Fragment>()
    @JvmField val titles = ArrayList<String>()

    fun addFragment(fragment: Fragment, title: String) {
        items.add(fragment)
        titles.add(title)
    }

    override fun getItemCount() = items.size
    override fun createFragment(position: Int) = items[position]
}
