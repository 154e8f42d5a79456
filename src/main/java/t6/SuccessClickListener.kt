/*
 * Handles the success screen's category cards and its back button.
 */
package t6

import android.view.View
import com.caltabex.cleaner.activities.SuccessActivity

class SuccessClickListener(private val activity: SuccessActivity, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // n = 6 goes back. Values 0 to 5 pick a type code, so n = 2 gives 16. Any other n throws
        // ArrayIndexOutOfBoundsException.
        if (n == 6) activity.handleBackPress() else activity.openFinderOrPermission(intArrayOf(2, 8, 16, 4, 1024, 2048)[n])
    }
}
