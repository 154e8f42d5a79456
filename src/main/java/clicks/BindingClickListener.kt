/*
 * Advances the tutorial pager one page; on the last page, opens the main screen and finishes the
 * tutorial.
 */
package clicks

import android.view.View
import com.caltabex.cleaner.ui.activities.TutorialActivity
import databinding.ActivityTutorialBinding

class BindingClickListener(n: Int, private val binding: ActivityTutorialBinding, private val activity: TutorialActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val pager = binding.viewPager
        if (pager.currentItem < pager.adapter!!.itemCount - 1) pager.currentItem += 1
        else activity.run { openMainActivity(); finish() }
    }
}
