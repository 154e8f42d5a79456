/*
 * Preview arrow: case 0 moves the image pager back one page, and any other case moves it forward
 * one.
 */
package compress

import android.view.View
import databinding.ActivityPreviewCompressImageBinding

class PreviewArrowListener(private val binding: ActivityPreviewCompressImageBinding, private val case: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        binding.viewPager.currentItem += if (case == 0) -1 else 1
    }
}
