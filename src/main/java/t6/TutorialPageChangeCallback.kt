/*
 * Updates the tutorial's buttons on each page change.
 */
package t6

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.caltabex.cleaner.activities.TutorialActivity
import com.caltabex.photos.cleaner.files.remover.R
import o7.TutorialBinding

class TutorialPageChangeCallback(private val activity: TutorialActivity, private val binding: TutorialBinding) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) = with(binding) {
        // With 4 pages, position 3 is the last.
        val last = position == viewPager.adapter!!.itemCount - 1
        // Previous shows from the second page on; skip hides on the last page.
        previousText.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
        skipText.visibility = if (last) View.INVISIBLE else View.VISIBLE
        nextButton.setText(if (last) R.string.tutorial_get_started else R.string.tutorial_next)
        // The last page takes its next-button background from applyUnswipeBackground; the other
        // pages use swipe_bg.
        if (last) TutorialActivity.applyUnswipeBackground(activity, nextButton) else nextButton.setBackgroundResource(R.drawable.swipe_bg)
    }
}
