/*
 * Click handler that closes the given activity, whatever the case.
 */
package compress

import android.app.Activity
import android.view.View

class ResultClickListener(private val activity: Activity, case: Int) : View.OnClickListener {
    override fun onClick(v: View) = activity.finish()
}
