/*
 * Finishes whichever activity it was given when clicked.
 */
package lists

import android.app.Activity
import android.view.View

class ActivityClickListener(case: Int, private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) = activity.finish()
}
