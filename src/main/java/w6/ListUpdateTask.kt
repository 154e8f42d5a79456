/*
 * Turns scan results into rows for the duplicate-finder list and hands them to showResults. The
 * case number picks whether the list is shown as it is or flattened from groups.
 */
package w6

import com.caltabex.cleaner.activities.duplicate.DuplicateFinderActivity
import z7.DuplicateListItem
import z7.FileItem

/** Case 1 shows duplicate rows; case 0 shows contact groups (FileItem heads with their children). */
class ListUpdateTask(private val case: Int, private val activity: DuplicateFinderActivity, private val list: ArrayList<*>) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        if (case == 1) return activity.showResults(list as ArrayList<DuplicateListItem>)
        val rows = ArrayList<DuplicateListItem>()
        (list as ArrayList<FileItem>).forEachIndexed { i, head ->
            val members = head.children + head
            // The header is row type 1 with blank text fields. Only its number and groupSize carry
            // data.
            rows += DuplicateListItem("", "", "", "", "", i + 1, 1).also { it.groupSize = members.size }
            // Member rows are type 2 and copy path, name and size; date and folder stay blank.
            members.mapTo(rows) { DuplicateListItem(it.path, it.name, it.size, "", "", i + 1, 2) }
        }
        activity.showResults(rows)
    }
}
