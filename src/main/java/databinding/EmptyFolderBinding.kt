/*
 * Binds activity_empty_folder: a toolbar with back button and title, select-all text and CheckBox,
 * an empty-state text, a loading view, a RecyclerView and a delete button. Three fields expose
 * some of these under second names, and Header groups the toolbar views.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.caltabex.photos.cleaner.files.remover.R

class EmptyFolderBinding(@JvmField val root: View) {
    private fun <T : View> f(id: Int): T = root.findViewById(id)!!
    @JvmField val toolbar: Toolbar = f(R.id.toolbar)
    @JvmField val backButton: AppCompatImageView = f(R.id.backButton)
    @JvmField val titleText: TextView = f(R.id.titleText)
    @JvmField val selectAllText: TextView = f(R.id.selectAllText)
    @JvmField val selectAllCheckBox: CheckBox = f(R.id.selectAllCheckBox)
    @JvmField val emptyText: TextView = f(R.id.emptyText)
    @JvmField val bottomLayout: ViewGroup = f(R.id.bottomLayout)
    @JvmField val loadingProgress: View = f(R.id.loadingProgress)
    @JvmField val recyclerEmptyFolder: RecyclerView = f(R.id.recyclerEmptyFolder)
    @JvmField val deleteButton: View = f(R.id.deleteButton)
    /**
     * Built from the toolbar, backButton and titleText fields. Those must stay declared above this
     * line because initializers run top to bottom.
     */
    @JvmField val header = Header(toolbar, backButton, titleText)
    @JvmField val folderList = recyclerEmptyFolder
    @JvmField val actionButton = deleteButton

    /**
     * Its fields are typed Any. A caller must cast toolbar, backButton and title back to Toolbar,
     * AppCompatImageView and TextView before calling view methods on them.
     */
    class Header(@JvmField val toolbar: Any, @JvmField val backButton: Any, @JvmField val title: Any)

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater) = EmptyFolderBinding(inflater.inflate(R.layout.activity_empty_folder, null))
    }
}
