/*
 * Passes the blur list's all-selected state to the activity.
 */
package t6

import com.caltabex.cleaner.activities.FindBlurPhotoActivity
import o7.FindBlurBinding

class ItemCallback(binding: FindBlurBinding, private val activity: FindBlurPhotoActivity, c: Int) : (Boolean) -> Unit {
    /**
     * Forwards the flag to FindBlurPhotoActivity.setSelectionState.
     */
    override fun invoke(allSelected: Boolean) = FindBlurPhotoActivity.setSelectionState(activity, allSelected)
}
