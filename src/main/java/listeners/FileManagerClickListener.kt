/*
 * Case 0 goes back; cases 1 to 6 pick a type code in array order, so case 3 gives 16; higher cases
 * throw.
 */
package listeners

import android.view.View
import com.caltabex.cleaner.activities.manager.FileManagerActivity

class FileManagerClickListener(private val activity: FileManagerActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (case == 0) activity.handleBackPressed() else activity.onFileTypeSelected(intArrayOf(2, 8, 16, 4, 1024, 2048)[case - 1])
    }
}
