/*
 * Scroll listener for the image preview that recomputes both arrow visibilities from the last
 * visible position each time scrolling comes to rest.
 */
package navigation

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltabex.cleaner.activities.preview.ImagePreviewActivity
import databinding.ActivityImagePreviewBinding

/** Shows each arrow only while there is an image on its side once a swipe settles. */
class NavigationScrollListener(caseId: Int, private val binding: ActivityImagePreviewBinding) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Drags and fling settling return here, so arrows change only once a swipe has settled.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val position = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        binding.previousButton.visibility = if (position > 0) View.VISIBLE else View.GONE
        // With a single image, position 0 hides both arrows.
        binding.nextButton.visibility = if (position < ImagePreviewActivity.imagePaths.size - 1) View.VISIBLE else View.GONE
    }
}
