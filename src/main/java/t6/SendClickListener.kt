package t6

import android.view.View
import com.caltabex.cleaner.activities.FindBlurPhotoActivity
import com.caltabex.cleaner.activities.TutorialActivity

/** Tutorial "next" (case 2): next page, or the main screen after the last one. Blur "empty" button (case 1): deletes the selected photos. */
class SendClickListener(private val a: Any, private val n: Int, private val b: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        if (n == 1) {
            utils.PhotoCache.deleteSelected(x7.BackgroundExecutor.results)
            return (a as FindBlurPhotoActivity).adapter.setItems(x7.BackgroundExecutor.results)
        }
        val pager = (a as o7.TutorialBinding).viewPager
        val count = pager.adapter?.itemCount ?: 0
        if (pager.currentItem < count - 1) pager.currentItem = pager.currentItem + 1
        else (b as TutorialActivity).run { openMainIfFirstTime(); finish() }
    }
}
