/*
 * Pager adapter with one full-size ImageView page per image in CompressResultActivity's shared
 * selection. Each image loads with Glide from the compressed output when present, otherwise from
 * the source path.
 */
package base

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caltabex.cleaner.activities.compressor.CompressResultActivity
import com.caltabex.cleaner.activities.compressor.PreviewCompressImageActivity
import java.io.File
import model.MediaItem

class PreviewPagerAdapter(private val activity: PreviewCompressImageActivity, private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The page count follows the static list, so the pager only matches it while that list is
     * unchanged or the adapter is notified.
     */
    override fun getItemCount() = CompressResultActivity.selectedItems.size

    /**
     * Views are built in code, so the holder is an anonymous ViewHolder with no fields.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(ImageView(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = CompressResultActivity.selectedItems[position] as MediaItem
        // Glide is tied to the activity, so loads stop with its lifecycle.
        Glide.with(activity).load(File(item.outputPath ?: item.path)).into(holder.itemView as ImageView)
    }
}
