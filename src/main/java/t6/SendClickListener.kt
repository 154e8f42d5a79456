package t6

import android.view.View
import com.caltabex.cleaner.activities.FindBlurPhotoActivity
import com.caltabex.cleaner.activities.TutorialActivity

/** Tutorial "next" (case 2): next page, or the main screen after the last one. Blur "empty" button (case 1): deletes the selected photos. */
class SendClickListener(private val activityOrBinding: Any, private val case: Int, private val bindingOrActivity: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        if (case == 1) {
            utils.PhotoCache.deleteSelected(x7.BackgroundExecutor.results)
            return (activityOrBinding as FindBlurPhotoActivity).adapter.setItems(x7.BackgroundExecutor.results)
        }
        val pager = (activityOrBinding as o7.TutorialBinding).viewPager
        val count = pager.adapter?.itemCount ?: 0
        if (pager.currentItem < count - 1) pager.currentItem = pager.currentItem + 1
        else (bindingOrActivity as TutorialActivity).run { openMainIfFirstTime(); finish() }
    }
}
