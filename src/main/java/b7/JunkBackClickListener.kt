package b7

import android.view.View
import com.caltabex.cleaner.activities.junkclean.JunkCleanActivity

/** Case 0: back. Cases 1-6: expand or collapse junk group case-1. */
class JunkBackClickListener(private val a: JunkCleanActivity, private val c: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (c == 0) return a.handleBackPressed()
        val b = a.binding
        val sizes = longArrayOf(a.cacheSize, a.residualSize, a.thumbnailSize, a.apkSize, a.logSize, a.tempSize)
        JunkCleanActivity.toggleSection(b.lists[c - 1], b.arrows[c - 1], sizes[c - 1])
    }
}
