/*
 * Binds activity_image_preview: a RecyclerView plus previous and next buttons, looked up once when
 * the binding is built.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.caltabex.photos.cleaner.files.remover.R

class ActivityImagePreviewBinding(@JvmField val root: View) {
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)!!
    @JvmField val previousButton: View = root.findViewById(R.id.previousButton)!!
    @JvmField val nextButton: View = root.findViewById(R.id.nextButton)!!

    companion object {
        /**
         * ImagePreviewBinding wraps the same layout too. Each call inflates a new view tree that
         * is not attached to any parent.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater) =
            ActivityImagePreviewBinding(inflater.inflate(R.layout.activity_image_preview, null))
    }
}
