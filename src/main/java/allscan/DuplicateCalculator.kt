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
        val a = activity
        a.scannedFileCount = 0
        val files = HashUtils.filesOf(0)
        a.pendingCount = files.size
        val byType = files.groupBy(HashUtils::typeOf)
        val lists = TYPES.map { AllScanActivity.buildDuplicateItems(a, ArrayList(byType[it].orEmpty()), it).onEach { i -> i.groupSize = i.childCount } }
        if (a.isDestroyed) return
        a.runOnUiThread {
            val b = a.binding
            if (!refresh) {
                TYPES.forEach { type ->
                    val f = AllScanActivity.newInstance(type)
                    f.duplicateAdapter = DuplicateAdapter(a, a.getPrefs().isDarkTheme(), f::updateSelection, a::updateSelectIcon)
                    a.pagerAdapter.addFragment(f, "")
                }
                b.viewPager.adapter = a.pagerAdapter
                TabLayoutMediator(b.tabLayout, b.viewPager) { tab, i -> tab.setText(TITLES[i]) }.attach()
            }
            a.pagerAdapter.items.forEachIndexed { i, f -> (f as ScanFragment).duplicateAdapter!!.submitList(lists[i]) }
            a.updateDuplicateCount(lists.sumOf { AllScanActivity.getLastGroupId(a, it) })
            a.updateSelectIcon(false)
            b.overlay.visibility = View.GONE
            b.loadingAnimation.cancelAnimation()
        }
    }

    companion object {
        val TYPES = intArrayOf(2, 8, 16, 4, 2048, 1024).toList()
        val TITLES = intArrayOf(R.string.photos, R.string.videos, R.string.audios, R.string.documents, R.string.apks, R.string.others)
    }
}
