/*
 * Resets the scan counters and gathers all files, groups them by type code and builds a duplicate
 * list per type in TYPES order. On the first run, the UI step creates one tab per type; a refresh
 * reuses the existing tabs. Lists are matched to tabs by index, so TYPES, TITLES and the pager
 * order must line up.
 */
package allscan

import adapters.DuplicateAdapter
import com.caltabex.cleaner.activities.duplicate.AllScanActivity
import com.caltabex.photos.cleaner.files.remover.R
import com.google.android.material.tabs.TabLayoutMediator
import fragments.ScanFragment
import hashing.HashUtils
import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Scans every file on storage, groups duplicates per type and shows each type in its own tab. */
class DuplicateCalculator(
    private val activity: AllScanActivity,
    private val refresh: Boolean,
    @Suppress("UNUSED_PARAMETER") c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.scannedFileCount = 0
        val files = HashUtils.filesOf(0)
        activity.pendingCount = files.size
        val byType = files.groupBy(HashUtils::typeOf)
        // orEmpty gives a type with no files an empty input list; each item's groupSize is then
        // set from its childCount.
        val lists = TYPES.map { AllScanActivity.buildDuplicateItems(activity, ArrayList(byType[it].orEmpty()), it).onEach { item -> item.groupSize = item.childCount } }
        // Stops before any UI work once the user has left the scan.
        if (activity.isDestroyed) return
        activity.runOnUiThread {
            val binding = activity.binding
            // Tabs and their adapters are created only once; a rescan only resubmits the lists.
            if (!refresh) {
                TYPES.forEach { type ->
                    val fragment = AllScanActivity.newInstance(type)
                    fragment.duplicateAdapter = DuplicateAdapter(activity, activity.getPrefs().isDarkTheme(), fragment::updateSelection, activity::updateSelectIcon)
                    activity.pagerAdapter.addFragment(fragment, "")
                }
                binding.viewPager.adapter = activity.pagerAdapter
                TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, i -> tab.setText(TITLES[i]) }.attach()
            }
            // Index i pairs the i-th added fragment with the list for TYPES[i].
            activity.pagerAdapter.items.forEachIndexed { i, fragment -> (fragment as ScanFragment).duplicateAdapter!!.submitList(lists[i]) }
            // The duplicate count is the sum of each list's last group id.
            activity.updateDuplicateCount(lists.sumOf { AllScanActivity.getLastGroupId(activity, it) })
            activity.updateSelectIcon(false)
            binding.overlay.visibility = View.GONE
            binding.loadingAnimation.cancelAnimation()
        }
    }

    companion object {
        /**
         * Type codes in tab order.
         */
        val TYPES = intArrayOf(2, 8, 16, 4, 2048, 1024).toList()
        /**
         * Tab titles in the same order as TYPES.
         */
        val TITLES = intArrayOf(R.string.photos, R.string.videos, R.string.audios, R.string.documents, R.string.apks, R.string.others)
    }
}
