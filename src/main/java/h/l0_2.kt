package h

import android.text.format.Formatter
import com.caltabex.cleaner.activities.junkclean.JunkCleanActivity
import te.p_2

class l0_2(private val a: Any, c: Int, private val total: Any) : Runnable {
    override fun run() {
        val activity = a as JunkCleanActivity
        activity.binding.totalSizeText.text = Formatter.formatFileSize(activity, (total as p_2).x)
    }
}
