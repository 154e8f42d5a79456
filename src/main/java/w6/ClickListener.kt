/*
 * One click handler for the duplicate-finder screen, with its behaviour picked by the case number.
 * The cases cover back handling, closing, reloading results, the exit dialog's buttons and
 * deleting the selected items. Case numbers not listed do nothing.
 */
package w6

import android.content.Intent
import android.view.View
import com.caltabex.cleaner.activities.SuccessActivity
import com.caltabex.cleaner.activities.duplicate.DuplicateFinderActivity
import n7.ScanResultCache
import nf.AppState

class ClickListener(private val activity: DuplicateFinderActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (case) {
            0 -> activity.handleBackPressed()
            1 -> activity.finish()
            2, 5 -> activity.loadScanResults(true)
            3 -> {
                activity.backPressDialog.dismiss()
                // Both exit flags are set before finish is called.
                activity.finishing = true
                AppState.exiting = true
                activity.finish()
            }
            4 -> activity.backPressDialog.dismiss()
            6 -> {
                val adapter = activity.adapter ?: return
                val freed = adapter.deleteSelected()
                // The cached results for this scan type are replaced by what survived deletion, so
                // cache and adapter match. A null cache is skipped.
                ScanResultCache.of(activity.scanType)?.apply {
                    clear()
                    addAll(adapter.items)
                }
                activity.animateFab(false)
                // A copy is passed, so showResults gets a list separate from the adapter's own.
                activity.showResults(ArrayList(adapter.items))
                // The byte total returned by deleteSelected goes to the success screen as
                // totalSize, along with the scan type.
                activity.startActivity(Intent(activity, SuccessActivity::class.java).putExtra("totalSize", freed).putExtra("type", activity.scanType))
            }
        }
    }
}
