/*
 * Writes the shared total, read from the Ref.LongRef when the task runs, into the junk screen's
 * total-size label as a formatted size.
 */
package b7

import android.text.format.Formatter
import com.caltabex.cleaner.activities.junkclean.JunkCleanActivity
import kotlin.jvm.internal.Ref

class ShowTotalSizeTask(private val activity: JunkCleanActivity, caseId: Int, private val total: Ref.LongRef) : Runnable {
    override fun run() {
        activity.binding.totalSizeText.text = Formatter.formatFileSize(activity, total.element)
    }
}
