/*
 * Exits only while state allows it: dismisses the sheet, then finishAffinity closes this activity
 * and those below it that share its affinity. Otherwise clicks do nothing.
 */
package listeners

import android.view.View
import com.caltabex.cleaner.activities.home.MainActivity2
import dialogs.ExitSheetDialog
import flags.ExitFlag

class ExitClickListener(
    private val state: ExitFlag,
    private val activity: MainActivity2,
    private val dialog: ExitSheetDialog,
    n: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (state.canExit) {
            dialog.dismiss()
            activity.finishAffinity()
        }
    }
}
