/*
 * Pages of full-size images loaded from file paths, using either the given Glide manager or one
 * made for the context.
 */
package adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import java.io.File

/** One full-screen page per image path. */
class PreviewAdapter(private val context: Context, private val glide: RequestManager) :
    ListAdapter<String, RecyclerView.ViewHolder>(SameItem()) {
    constructor(context: Context) : this(context, Glide.with(context))

    /**
     * Copies the paths, so later edits to the caller's list do not change the submitted list.
     */
    fun setItems(paths: List<String>) = submitList(ArrayList(paths))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(ImageView(context).apply {
        // ViewPager2 requires its pages to match the parent in both directions.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        glide.load(File(getItem(position))).into(holder.itemView as ImageView)
    }
}
