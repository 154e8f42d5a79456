/*
 * Handles the scan screen buttons. The criteria dialog edits three saved flags that default to
 * true; confirming saves them and rescans through the rescan listener.
 */
package allscan

import androidx.appcompat.app.AlertDialog
import android.view.View
import com.caltabex.cleaner.activities.duplicate.AllScanActivity
import com.caltabex.photos.cleaner.files.remover.R

/** 0 back, 1 select or clear all in the current tab, 2 choose the scan criteria and scan again, 3 keep scanning. */
class ClickListener(private val activity: AllScanActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (case) {
            0 -> activity.handleBackPressed()
            // Does nothing until the options menu exists, then acts as if its selection item had
            // been tapped.
            1 -> activity.optionsMenu?.let { activity.onOptionsItemSelected(it.findItem(R.id.menuSelection)) }
            2 -> {
                val prefs = activity.getPrefs().preferences
                // Must stay in the order of R.array.scan_criteria, since dialog row i edits
                // KEYS[i].
                val checked = KEYS.map { prefs.getBoolean(it, true) }.toBooleanArray()
                AlertDialog.Builder(activity).setTitle(R.string.scan_criteria)
                    .setMultiChoiceItems(R.array.scan_criteria, checked) { _, i, on -> checked[i] = on }
                    .setPositiveButton(R.string.rescan) { _, _ ->
                        val editor = prefs.edit()
                        KEYS.forEachIndexed { i, key -> editor.putBoolean(key, checked[i]) }
                        // Saved only on the positive button; cancelling drops the edits, which
                        // live only in checked.
                        editor.apply()
                        // Reuses case 0, so a confirmed dialog shows the overlay and rescans.
                        BindingClickListener(activity, activity.binding, 0).onClick(v)
                    }
                    .setNegativeButton(android.R.string.cancel, null).show()
            }
            else -> activity.loadingDialog.dismiss()
        }
    }

    private companion object {
        val KEYS = listOf("isScanSameContent", "isScanSameName", "isScanSameSize")
    }
}
