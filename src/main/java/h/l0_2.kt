package h

import android.text.format.Formatter
import com.caltabex.cleaner.activities.junkclean.JunkCleanActivity
import kotlin.jvm.internal.Ref

class l0_2(private val a: Any, c: Int, private val total: Any) : Runnable {
    override fun run() {
        val activity = a as JunkCleanActivity
        activity.binding.totalSizeText.text = Formatter.formatFileSize(activity, (total as Ref.LongRef).element)
    }
}
