/*
 * Reads the shown position from the recycler's layout manager and the image count from
 * ImagePreviewActivity.imagePaths, so both must describe the same list.
 */
package navigation

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltabex.cleaner.activities.preview.ImagePreviewActivity
import databinding.ActivityImagePreviewBinding

/** Preview arrows: 0 steps to the previous image, 1 to the next; an arrow hides on reaching its end. */
class NavigationClickListener(private val binding: ActivityImagePreviewBinding, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val pager = binding.recyclerView
        val position = (pager.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        val last = ImagePreviewActivity.imagePaths.size - 1
        if (n == 0) {
            // Stepping back always leaves an image ahead, so the next arrow is shown before the
            // bounds check.
            binding.nextButton.visibility = View.VISIBLE
            if (position > 0) {
                pager.scrollToPosition(position - 1)
                if (position == 1) binding.previousButton.visibility = View.GONE
            }
        } else {
            binding.previousButton.visibility = View.VISIBLE
            // Example: with three images last is 2; from position 1 a next click scrolls to 2 and
            // hides the next arrow.
            if (position < last) {
                pager.scrollToPosition(position + 1)
                if (position + 1 == last) binding.nextButton.visibility = View.GONE
            }
        }
    }
}
