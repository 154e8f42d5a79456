/*
 * Pager adapter that serves fragments in the order they were added; the titles passed in are
 * dropped.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

open class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val pages = ArrayList<Fragment>()

    /**
     * Does not notify the pager, so pages must be added before the adapter is attached.
     */
    fun addFragment(fragment: Fragment, title: String) {
        pages.add(fragment)
    }

    override fun getItemCount() = pages.size

    override fun createFragment(position: Int) = pages[position]
}

class HomePagerAdapter(activity: FragmentActivity) : MainPagerAdapter(activity)
