/*
 * Binds file_manager: a toolbar with back icon and title, storage size and percent texts, a RAM
 * size text, a nested files section wrapped by LayoutFilesBinding, and a separate back button.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.caltabex.photos.cleaner.files.remover.R

class FileManagerBinding(@JvmField val root: View) {
    val toolbar: View = root.findViewById(R.id.toolbar)!!
    val ivBack: ImageView = root.findViewById(R.id.ivBack)!!
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)!!
    val tvStorageSize: TextView = root.findViewById(R.id.tvStorageSize)!!
    val tvStoragePercent: TextView = root.findViewById(R.id.tvStoragePercent)!!
    val tvRamSize: TextView = root.findViewById(R.id.tvRamSize)!!
    /**
     * LayoutFilesBinding receives only the layoutFiles subtree. Its eighteen lookups run inside
     * this constructor.
     */
    val layoutFiles = LayoutFilesBinding(root.findViewById(R.id.layoutFiles)!!)
    val btnBack: View = root.findViewById(R.id.btnBack)!!

    companion object {
        fun inflate(inflater: LayoutInflater) = FileManagerBinding(inflater.inflate(R.layout.file_manager, null))
    }
}
