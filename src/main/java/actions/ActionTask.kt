package actions

import com.caltabex.cleaner.activities.duplicate.AllScanActivity
import fragments.ScanFragment

/** After select-all, redraws the tab's list and the menu icon. */
class ActionTask(@Suppress("UNUSED_PARAMETER") case: Int, private val fragment: ScanFragment) : Runnable {
    override fun run() {
        val screen = fragment.requireActivity() as AllScanActivity
        screen.runOnUiThread {
            fragment.duplicateAdapter?.notifyDataSetChanged()
            screen.updateSelectIcon(fragment.selectAll)
        }
    }
}
