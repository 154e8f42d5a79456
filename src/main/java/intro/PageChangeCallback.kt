/*
 * Marks the selected onboarding dot and records the page for the next button. The chosen dot grows
 * to 2.5 times its size and takes the primary color; every other dot returns to normal size and
 * has its tint cleared.
 */
package intro

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.caltabex.cleaner.onboarding.OnboardingActivity
import com.caltabex.photos.cleaner.files.remover.R
import databinding.ActivityOnboardingBinding

class PageChangeCallback(private val activity: OnboardingActivity, n: Int, private val binding: ActivityOnboardingBinding) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.indicatorDots.forEachIndexed { i, dot ->
            val on = i == position
            (dot as View).scaleX = if (on) 2.5f else 1f
            dot.scaleY = dot.scaleX
            dot.backgroundTintList = if (on) ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.primary)) else null
        }
        // NextClickListener parses this tag.
        binding.nextButton.tag = "$position"
    }
}
