package a7

import com.caltabex.cleaner.activities.ignorlist.IgnoreListActivity
import o7.IgnoreListBinding

/** Shows the ignored folders: fills the list, enables removal only when there is something to remove. */
class IgnoredFoldersObserver(private val binding: IgnoreListBinding, caseId: Int, private val activity: IgnoreListActivity) : (Any?) -> Unit {
    override fun invoke(list: Any?) {
        @Suppress("UNCHECKED_CAST")
        activity.adapter.submitList(list as List<Any>) { activity.invalidateOptionsMenu() }
        binding.actionButton.isEnabled = list.isNotEmpty()
    }
}
