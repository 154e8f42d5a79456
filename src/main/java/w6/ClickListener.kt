package w6

import android.content.Intent
import android.view.View
import com.caltabex.cleaner.activities.SuccessActivity
import com.caltabex.cleaner.activities.duplicate.DuplicateFinderActivity
import n7.ScanResultCache
import nf.AppState

class ClickListener(private val activity: DuplicateFinderActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val a = activity
        when (case) {
            0 -> a.handleBackPressed()
            1 -> a.finish()
            2, 5 -> a.loadScanResults(true)
            3 -> {
                a.backPressDialog.dismiss()
                a.finishing = true
                AppState.exiting = true
                a.finish()
            }
            4 -> a.backPressDialog.dismiss()
            6 -> {
                val adapter = a.adapter ?: return
                val freed = adapter.deleteSelected()
                ScanResultCache.of(a.scanType)?.apply {
                    clear()
                    addAll(adapter.items)
                }
                a.animateFab(false)
                a.showResults(ArrayList(adapter.items))
                a.startActivity(Intent(a, SuccessActivity::class.java).putExtra("totalSize", freed).putExtra("type", a.scanType))
            }
        }
    }
}
