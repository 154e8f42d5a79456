/*
 * Dismiss listener for the exit sheet that takes no action when the sheet closes.
 */
package common

import android.content.DialogInterface
import com.caltabex.cleaner.activities.home.MainActivity2

class ExitDismissListener(activity: MainActivity2) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {}
}
