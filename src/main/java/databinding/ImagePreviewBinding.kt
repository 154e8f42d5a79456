/*
 * Exposes activity_image_preview's RecyclerView and its previous and next buttons as vpPager,
 * ivBack and ivNext.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.caltabex.photos.cleaner.files.remover.R

/** Same pager layout as ActivityImagePreviewBinding, under version B's names. */
class ImagePreviewBinding(val root: View) {
    /**
     * vpPager holds the RecyclerView found under the recyclerView id.
     */
    val vpPager: RecyclerView = root.findViewById(R.id.recyclerView)!!
    /**
     * ivBack is the view found under previousButton, typed View.
     */
    val ivBack: View = root.findViewById(R.id.previousButton)!!
    val ivNext: View = root.findViewById(R.id.nextButton)!!

    companion object {
        fun inflate(inflater: LayoutInflater) = ImagePreviewBinding(inflater.inflate(R.layout.activity_image_preview, null))
    }
}
