/*
 * Opens the duplicate finder with the given file type passed as the "type" extra.
 */
package callbacks

import android.app.Activity
import android.content.Intent
import com.caltabex.cleaner.activities.duplicate.DuplicateFinderActivity

class FileTypeCallback(private val type: Int, case: Int, private val activity: Activity) : Runnable {
    override fun run() = activity.startActivity(Intent(activity, DuplicateFinderActivity::class.java).putExtra("type", type))
}
