/*
 * Click handler that moves the main view pager to its fixed page index.
 */
package navigation

import android.view.View
import databinding.MainBinding

class TabClickListener(private val binding: MainBinding, private val page: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        binding.viewPager.currentItem = page
    }
}
