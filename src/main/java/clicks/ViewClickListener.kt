package clicks

import android.view.View
import com.caltabex.cleaner.ui.activities.SuccessActivity
import com.caltabex.cleaner.ui.activities.TutorialActivity
import databinding.ActivityTutorialBinding

/** Success "done" (14), Tutorial "continue" (15, leaves) and, on the tutorial binding, "skip" to the last page (16). */
class ViewClickListener(private val owner: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            14 -> (owner as SuccessActivity).handleBackPressed()
            15 -> (owner as TutorialActivity).run { openMainActivity(); finish() }
            else -> (owner as ActivityTutorialBinding).viewPager.run { currentItem = adapter!!.itemCount - 1 }
        }
    }
}
