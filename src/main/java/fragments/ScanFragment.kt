/*
 * Shows the duplicateAdapter that its screen sets on it, in a two-column grid where headers take
 * the full width. The delete button calls the adapter's deleteSelected and resets the selection
 * controls. It then recounts the groups across every pager fragment and opens SuccessActivity with
 * the bytes freed and this tab's mediaType.
 */
package fragments

import adapters.DuplicateAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltabex.cleaner.activities.SuccessActivity
import com.caltabex.cleaner.activities.duplicate.AllScanActivity
import com.caltabex.cleaner.utils.ManagerForRV
import com.caltabex.photos.cleaner.files.remover.R

/** One tab of the all-scan screen: the duplicate groups of one file type, with a delete button for the selection. */
class ScanFragment : Fragment(R.layout.scan_fragment) {
    @JvmField var selectAll = false
    @JvmField var duplicateAdapter: DuplicateAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter must be set before the view is created. Without it the list, the delete
        // button and the empty text are left as they are.
        val adapter = duplicateAdapter ?: return
        view.findViewById<RecyclerView>(R.id.recyclerView)!!.apply {
            layoutManager = ManagerForRV(requireContext(), 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // A header takes both of the 2 spans, so its group's files start on a new row.
                    override fun getSpanSize(position: Int) = if (adapter.isHeader(position)) 2 else 1
                }
            }
            this.adapter = adapter
        }
        view.findViewById<View>(R.id.deleteButton)!!.setOnClickListener { delete(adapter) }
        // Only onChanged is handled. submitList triggers it through notifyDataSetChanged, but
        // single-row changes do not.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = showEmpty()
        })
        showEmpty()
    }

    fun updateSelection(selected: Boolean) {
        view?.findViewById<View>(R.id.deleteButton)?.visibility = if (selected) View.VISIBLE else View.GONE
    }

    private fun showEmpty() {
        view?.findViewById<View>(R.id.emptyText)?.visibility = if (duplicateAdapter?.itemCount == 0) View.VISIBLE else View.GONE
    }

    private fun delete(adapter: DuplicateAdapter) {
        val freed = adapter.deleteSelected()
        selectAll = false
        updateSelection(false)
        val screen = requireActivity() as AllScanActivity
        screen.updateSelectIcon(false)
        // Treats every pager item as a ScanFragment and counts header rows, which equal the number
        // of groups left across all tabs.
        screen.updateDuplicateCount(screen.pagerAdapter.items.sumOf { fragment ->
            (fragment as ScanFragment).duplicateAdapter?.items?.count { it.itemType == 1 } ?: 0
        })
        // requireArguments throws if the fragment was created without arguments.
        startActivity(Intent(screen, SuccessActivity::class.java).putExtra("totalSize", freed).putExtra("type", requireArguments().getInt("mediaType")))
    }
}
