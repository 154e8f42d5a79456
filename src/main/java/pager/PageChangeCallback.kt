/*
 * Page callback that hands each newly selected page index to a function.
 */
package pager

import androidx.viewpager2.widget.ViewPager2

class PageChangeCallback(n: Int, private val onSelected: (Int) -> Unit) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) = onSelected(position)
}
