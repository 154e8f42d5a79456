/*
 * Any case other than 0 runs the delete path.
 */
package screens

import android.view.View
import com.caltabex.cleaner.activities.EmptyFolderActivity

/** Case 0: back. Case 1: delete the selected empty folders. */
class BackClickListener(private val activity: EmptyFolderActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (case == 0) return activity.finish()
        val left = activity.adapter.deleteSelected(activity.binding)
        // Keeps only the folders the adapter reports as left, so deleted ones drop out of
        // emptyFolders, and select-all is cleared.
        activity.emptyFolders.retainAll(left)
        activity.allSelected = false
    }
}
