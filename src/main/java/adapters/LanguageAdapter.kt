/*
 * Lists a fixed set of languages, filtered by name, with the chosen language held as its code in
 * selected. A row tap makes its code the selection and redraws every row, so the old check clears.
 * getSelectedLanguage maps the code back to its entry.
 */
package adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.caltabex.photos.cleaner.files.remover.R

class LanguageAdapter @JvmOverloads constructor(private var selected: String? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class Language(@JvmField val name: String, @JvmField val code: String)

    private val all = listOf(
        "English" to "en", "Arabic" to "ar", "Chinese" to "zh", "French" to "fr", "German" to "de", "Hindi" to "hi",
        "Indonesian" to "in", "Italian" to "it", "Japanese" to "ja", "Korean" to "ko", "Portuguese" to "pt",
        "Russian" to "ru", "Spanish" to "es", "Turkish" to "tr", "Urdu" to "ur", "Vietnamese" to "vi",
    ).map { Language(it.first, it.second) }
    /**
     * Starts unfiltered; filter replaces it with a subset of all.
     */
    private var shown = all

    /**
     * Searches all rather than shown, so a selection hidden by the filter is still found; returns
     * null when the code is not listed.
     */
    fun getSelectedLanguage() = all.firstOrNull { it.code == selected }

    fun filter(query: CharSequence) {
        // Case-insensitive substring match on the trimmed query, so " ger" keeps German and an
        // empty query keeps every language.
        shown = all.filter { it.name.contains(query.trim(), true) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false).apply {
            if (utils.AppSettings(parent.context).isDarkMode()) (this as CheckedTextView).run {
                setTextColor(Color.WHITE)
                // The check mark uses the primary colour when checked and white otherwise; the
                // empty state set matches every other state.
                checkMarkTintList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                    intArrayOf(context.getColor(R.color.primary), Color.WHITE))
            }
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val language = shown[position]
        (holder.itemView as CheckedTextView).run {
            text = language.name
            isChecked = language.code == selected
            setOnClickListener {
                // Updating selected alone would leave the old row checked, hence the full redraw.
                selected = language.code
                notifyDataSetChanged()
            }
        }
    }
}
