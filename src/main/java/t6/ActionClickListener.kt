package t6

import android.view.View
import com.caltabex.cleaner.activities.FindBlurPhotoActivity

/** 0 back, 1 scan again, 2 stop the scan, 3 stop it from the dialog, 4 close the dialog. */
class ActionClickListener(private val a: FindBlurPhotoActivity, private val c: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (c) {
            0 -> a.handleBackPressed()
            1 -> a.startFinding(ResultCallback(a, 0))
            else -> {
                if (c != 4) ScanTask.stopped = true
                if (c != 2) a.dialog.dismiss()
            }
        }
    }
}
