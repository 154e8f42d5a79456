package t6

import com.caltabex.cleaner.activities.FindBlurPhotoActivity
import o7.FindBlurBinding

class ItemCallback(b: FindBlurBinding, private val a: FindBlurPhotoActivity, c: Int) : (Boolean) -> Unit {
    override fun invoke(allSelected: Boolean) = FindBlurPhotoActivity.setSelectionState(a, allSelected)
}
