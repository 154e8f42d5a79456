/*
 * Extension functions that carry the duplicate-finder screen from a finished scan to its result
 * list and then through a deletion. callbackResult records the type in the shared scanState, hides
 * the scan-all panel and fills the list from ScanResults. showCount recounts the rows.
 * showSelectedFab deletes rows, redraws the count and, for contacts, rescans and redisplays before
 * opening the success screen.
 */
package com.caltabex.cleaner.ui.activities.duplicate

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.caltabex.cleaner.ui.activities.SuccessActivity
import com.caltabex.photos.cleaner.files.remover.R
import h8.ScanResults
import k8.ActivityDuplicateFinderBinding
import n8.DuplicateGroup
import n8.PermissionType
import z7.DuplicateListItem

/** Type of the last finished scan, shown again when a launched screen returns. */
var scanState: PermissionType? = null

/** Shows the results of a finished scan of this type. */
fun DuplicateFinderActivity.callbackResult(type: PermissionType, done: () -> Unit) {
    scanState = type
    findViewById<View>(R.id.scanAllLayout)!!.visibility = View.GONE
    if (type == PermissionType.CONTACT) {
        showDuplicateContacts(ScanResults.contacts)
        // Contacts that share a key form one group. Each group becomes a header row numbered from
        // 1, followed by one row per contact tagged with that number. For example, keys A, A, B
        // give header 1, two rows, header 2, one row.
        duplicateAdapter.submitList(ScanResults.contacts.groupBy { it.key }.values.flatMapIndexed { i, group ->
            listOf(DuplicateGroup(i + 1)) + group.map { DuplicateListItem(it.uri, it.name, it.number, "", "", i + 1, 2) }
        })
        // The empty view follows the raw contact list, not the grouped rows.
        findViewById<View>(R.id.emptyView)!!.visibility = if (ScanResults.contacts.isEmpty()) View.VISIBLE else View.GONE
    } else {
        // Every type other than contacts is passed to showDuplicateGroups with that type's
        // results.
        showDuplicateGroups(ScanResults[type])
    }
    // done runs after the list is filled, whatever the type.
    done()
}

/**
 * Counts only rows whose itemType is 1 and appends the number straight after the label text, with
 * no separator.
 */
fun DuplicateFinderActivity.showCount() {
    findViewById<TextView>(R.id.duplicateFileCount)!!.text =
        getString(R.string.number_of_duplicate_file) + duplicateAdapter.items.count { it.itemType == 1 }
}

/** Deletes the checked copies or contacts, then opens the result screen with the freed size. */
fun showSelectedFab(activity: DuplicateFinderActivity, binding: ActivityDuplicateFinderBinding) {
    // ScanResults.deletedGroupIds is handed to deleteSelected, and the size it returns is later
    // sent as the totalSize extra.
    val freed = activity.duplicateAdapter.deleteSelected(ScanResults.deletedGroupIds)
    // Selection is cleared before the count is redrawn.
    activity.setAllSelected(false)
    activity.showCount()
    // Here the empty view is only ever shown, never hidden again.
    if (activity.duplicateAdapter.itemCount == 0) binding.emptyView.visibility = View.VISIBLE
    // The contact scan is rerun and its list rebuilt only while the contact adapter is on screen,
    // with an empty done callback.
    if (binding.recyclerView.adapter == activity.duplicateContactAdapter) {
        ScanResults.scan(activity, PermissionType.CONTACT)
        activity.callbackResult(PermissionType.CONTACT) {}
    }
    // Runs in every case, after any contact refresh has finished.
    activity.startActivity(Intent(activity, SuccessActivity::class.java).putExtra("totalSize", freed))
}
