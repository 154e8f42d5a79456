/*
 * Page callback that turns the tutorial's last page into a finish step and restores the normal
 * controls on every other page.
 */
package pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.caltabex.cleaner.ui.activities.TutorialActivity
import com.caltabex.photos.cleaner.files.remover.R
import databinding.ActivityTutorialBinding

class TutorialPageCallback(n: Int, private val binding: ActivityTutorialBinding, private val activity: TutorialActivity) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) = with(binding) {
        // With four pages, position 3 is last: skip hides, next reads get started and takes the
        // unswipe background; swiping back reverts all three.
        val last = position == viewPager.adapter!!.itemCount - 1
        skipText.visibility = if (last) View.INVISIBLE else View.VISIBLE
        nextButton.setText(if (last) R.string.tutorial_get_started else R.string.tutorial_next)
        if (last) TutorialActivity.setUnswipeBackground(activity, nextButton) else TutorialActivity.setSwipeBackground(activity, nextButton)
    }
}
