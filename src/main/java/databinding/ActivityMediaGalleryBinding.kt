/*
 * Binds activity_media_gallery: a toolbar subtree wrapped in bindings.ToolbarBinding, a
 * RecyclerView, a LinearLayout frame and an action button.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import bindings.ToolbarBinding
import com.caltabex.photos.cleaner.files.remover.R

class ActivityMediaGalleryBinding(@JvmField val root: View) {
    /**
     * Only the toolbarLayout subtree is passed in. This ToolbarBinding comes from the bindings
     * package, not the toolbar or views packages that other bindings here import.
     */
    @JvmField val toolbarLayout = ToolbarBinding(root.findViewById(R.id.toolbarLayout)!!)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)!!
    @JvmField val frame: LinearLayout = root.findViewById(R.id.frame)!!
    @JvmField val actionButton: View = root.findViewById(R.id.actionButton)!!

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater) = ActivityMediaGalleryBinding(inflater.inflate(R.layout.activity_media_gallery, null))
    }
}
