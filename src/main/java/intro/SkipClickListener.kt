/*
 * Skips the rest of onboarding by opening the main activity on click.
 */
package intro

import android.view.View
import com.caltabex.cleaner.onboarding.OnboardingActivity

class SkipClickListener(n: Int, private val activity: OnboardingActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.openMainActivity()
}
