/*
 * Click handler that always dismisses its dialog first, then calls finishAffinity on the activity
 * only when one was supplied.
 */
package navigation

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.caltabex.cleaner.activities.home.MainActivity

class ExitClickListener(private val dialog: Dialog, private val activity: Activity?) : View.OnClickListener {
    constructor(activity: MainActivity, dialog: Dialog) : this(dialog, null)

    override fun onClick(v: View) {
        dialog.dismiss()
        activity?.finishAffinity()
    }
}
