/*
 * Page callback that shows each preview arrow only while a page exists on its side.
 */
package pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import databinding.ActivityPreviewCompressImageBinding

class PreviewPageCallback(case: Int, private val binding: ActivityPreviewCompressImageBinding) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        binding.previousButton.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
        // INVISIBLE keeps the arrow's space; with three pages, selecting page 2 hides next. The
        // pager needs an adapter before any page is selected.
        binding.nextButton.visibility = if (position < binding.viewPager.adapter!!.itemCount - 1) View.VISIBLE else View.INVISIBLE
    }
}
