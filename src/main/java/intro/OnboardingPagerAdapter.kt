/*
 * Feeds onboarding pages to a pager: one page per title, each showing the text and image at the
 * same index. Titles and texts come from string-array resources, defaulting to the onboarding
 * arrays, and JvmOverloads lets Java callers omit them.
 */
package intro

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltabex.photos.cleaner.files.remover.R
import m2.ResourceImageLoader

open class OnboardingPagerAdapter @JvmOverloads constructor(
    context: Context,
    private val loader: ResourceImageLoader,
    titles: Int = R.array.onboarding_titles,
    texts: Int = R.array.onboarding_texts,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val titles = context.resources.getStringArray(titles)
    private val texts = context.resources.getStringArray(texts)
    /**
     * These are indexed by position, so the titles array must not hold more than these three
     * entries.
     */
    private val images = intArrayOf(android.R.drawable.ic_menu_delete, android.R.drawable.ic_menu_search, android.R.drawable.ic_menu_gallery)

    /**
     * Only titles are counted, so texts must have at least as many entries.
     */
    override fun getItemCount() = titles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_page, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val page = holder.itemView
        loader.load(page.findViewById(R.id.pageImage)!!, images[position])
        page.findViewById<TextView>(R.id.pageTitle)!!.text = titles[position]
        page.findViewById<TextView>(R.id.pageText)!!.text = texts[position]
    }
}
