package screens

import android.view.View
import com.caltabex.cleaner.activities.EmptyFolderActivity

/** Case 0: back. Case 1: delete the selected empty folders. */
class BackClickListener(private val a: EmptyFolderActivity, private val c: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (c == 0) return a.finish()
        val left = a.adapter.deleteSelected(a.binding)
        a.emptyFolders.retainAll(left)
        a.allSelected = false
    }
}
