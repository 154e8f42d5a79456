/*
 * Binds activity_onboarding: a FrameLayout named nativeAdContainer, a ViewPager2, an indicator
 * container, and next and skip TextViews.
 */
package databinding

import android.view.LayoutInflater
import android.widget.*
import androidx.viewpager2.widget.ViewPager2
import com.caltabex.photos.cleaner.files.remover.R

class ActivityOnboardingBinding(@JvmField val root: LinearLayout) {
    @JvmField val nativeAdContainer: FrameLayout = root.findViewById(R.id.nativeAdContainer)!!
    @JvmField val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)!!
    @JvmField val indicatorContainer: LinearLayout = root.findViewById(R.id.indicatorContainer)!!
    @JvmField val nextButton: TextView = root.findViewById(R.id.nextButton)!!
    @JvmField val skipButton: TextView = root.findViewById(R.id.skipButton)!!

    companion object {
        /**
         * The constructor needs a LinearLayout, so inflate casts the inflated root. A layout whose
         * root is any other type throws ClassCastException here.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityOnboardingBinding(inflater.inflate(R.layout.activity_onboarding, null) as LinearLayout)
    }
}
