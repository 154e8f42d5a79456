/*
 * Reads the current page from the button's text tag, which PageChangeCallback sets, and advances
 * one page; with three pages, tag "2" opens the main screen instead.
 */
package intro

import android.view.View
import com.caltabex.cleaner.onboarding.OnboardingActivity
import databinding.ActivityOnboardingBinding

class NextClickListener(private val binding: ActivityOnboardingBinding, n: Int, private val activity: OnboardingActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val page = (v.tag as String).toInt()
        if (page < binding.viewPager.adapter!!.itemCount - 1) binding.viewPager.currentItem = page + 1 else activity.openMainActivity()
    }
}
