/*
 * Binds activity_preview_compress_image: a ViewPager2 with back, previous and next buttons, all
 * resolved when the binding is constructed.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.caltabex.photos.cleaner.files.remover.R

class ActivityPreviewCompressImageBinding(@JvmField val root: View) {
    /**
     * ActivityImagePreviewBinding pages with a RecyclerView under the same previousButton and
     * nextButton ids. This layout instead pages with a ViewPager2 under viewPager.
     */
    @JvmField val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)!!
    @JvmField val backButton: View = root.findViewById(R.id.backButton)!!
    @JvmField val previousButton: View = root.findViewById(R.id.previousButton)!!
    @JvmField val nextButton: View = root.findViewById(R.id.nextButton)!!

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater) = ActivityPreviewCompressImageBinding(inflater.inflate(R.layout.activity_preview_compress_image, null))
    }
}
