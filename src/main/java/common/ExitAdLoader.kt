/*
 * Three-second countdown for the exit sheet that ticks once a second, after which exit becomes
 * possible.
 */
package common

import android.os.CountDownTimer
import com.caltabex.cleaner.activities.home.MainActivity2
import com.caltabex.photos.cleaner.files.remover.R
import dialogs.ExitSheetDialog
import flags.ExitFlag
import sheets.ExitDialogHolder

class ExitAdLoader(
    private val holder: ExitDialogHolder,
    private val state: ExitFlag,
    private val dialog: ExitSheetDialog,
    private val activity: MainActivity2,
) : CountDownTimer(3000, 1000) {
    override fun onTick(left: Long) {
        // Rounds the remaining milliseconds up, so 2001 ms shows 3 and 1 ms shows 1.
        holder.tvTime.text = ((left + 999) / 1000).toString()
    }

    /**
     * The sheet allows exit, and can be dismissed by back or an outside tap, only once the time
     * has run out.
     */
    override fun onFinish() {
        state.canExit = true
        holder.tvTime.text = activity.getString(R.string.tap_to_exit)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
    }
}
