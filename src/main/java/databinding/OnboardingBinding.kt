/*
 * Binds onboarding: a LinearLayout root with an ad FrameLayout, a ViewPager2, a dots container, a
 * start button and a privacy-policy text. This is separate from ActivityOnboardingBinding, which
 * inflates activity_onboarding.
 */
package databinding

import android.view.LayoutInflater
import android.widget.*
import androidx.viewpager2.widget.ViewPager2
import com.caltabex.photos.cleaner.files.remover.R

class OnboardingBinding(@JvmField val root: LinearLayout) {
    @JvmField val adFrame: FrameLayout = root.findViewById(R.id.adFrame)!!
    @JvmField val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)!!
    @JvmField val dotsContainer: LinearLayout = root.findViewById(R.id.dotsContainer)!!
    @JvmField val startBtn: TextView = root.findViewById(R.id.startBtn)!!
    @JvmField val tvPrivacyPolicy: TextView = root.findViewById(R.id.tvPrivacyPolicy)!!

    companion object {
        /**
         * Casts the inflated root to LinearLayout, throwing ClassCastException for any other root
         * type.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = OnboardingBinding(inflater.inflate(R.layout.onboarding, null) as LinearLayout)
    }
}
