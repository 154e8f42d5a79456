package o7

import android.view.View
import android.widget.TextView
import com.caltabex.photos.cleaner.files.remover.R

/** Binding of layout/file_types: a section header over the file-type cards of layout/content. */
class FileTypesBinding(root: View) : databinding.ContentBinding(root) {
    @JvmField val sectionHeader: TextView = root.findViewById(R.id.sectionHeader)!!

    init {
        placeholderView.visibility = View.GONE
    }
}
