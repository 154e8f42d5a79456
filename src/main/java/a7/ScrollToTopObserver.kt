package a7

import androidx.recyclerview.widget.RecyclerView
import o7.FileExploreBinding

/** Keeps the explorer list at its top whenever its content changes. */
class ScrollToTopObserver(caseId: Int, private val binding: FileExploreBinding) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() = binding.recyclerView.scrollToPosition(0)

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
}
