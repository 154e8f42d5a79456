package t6

import android.view.View
import com.caltabex.cleaner.activities.FindBlurPhotoActivity

/** 0 back, 1 scan again, 2 stop the scan, 3 stop it from the dialog, 4 close the dialog. */
class ActionClickListener(private val activity: FindBlurPhotoActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (case) {
            0 -> activity.handleBackPressed()
            1 -> activity.startFinding(ResultCallback(activity, 0))
            else -> {
                if (case != 4) ScanTask.stopped = true
                if (case != 2) activity.dialog.dismiss()
            }
        }
    }
}
