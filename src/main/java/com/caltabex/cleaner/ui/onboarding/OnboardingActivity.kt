/*
 * Shows the onboarding screen: a ViewPager2 of pages with a row of dot indicators, a native ad
 * slot, a start button and a privacy policy link. onCreate inflates the binding, pads the root for
 * system bars, logs an analytics event, requests the ad, then wires the pager adapter and dots. A
 * page-change callback restyles the dots and stores the selected position in the start button's
 * tag. Pressing start opens MainActivity and finishes this activity, so onboarding is dropped from
 * the back stack.
 */
package com.caltabex.cleaner.ui.onboarding

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.viewpager2.widget.ViewPager2
import base.BaseAdsActivity
import com.caltabex.cleaner.ui.activities.home.MainActivity
import com.caltabex.photos.cleaner.files.remover.R
import config.AdConfig
import dagger.hilt.android.AndroidEntryPoint
import databinding.OnboardingBinding
import javax.inject.Inject
import onboarding.OnboardingPagerAdapter
import m2.ResourceImageLoader

@AndroidEntryPoint
class OnboardingActivity : BaseAdsActivity() {
    /**
     * Held as a Lazy rather than delegated, so every use reads binding.value; inflation waits
     * until first access, after layoutInflater is usable.
     */
    private val binding = lazy { OnboardingBinding.inflate(layoutInflater) }
    private val dotViews = ArrayList<View>()

    /**
     * Filled by Hilt during super.onCreate, so it is only read after that call, when the pager
     * adapter is built.
     */
    @Inject internal lateinit var imageLoader: ResourceImageLoader

    /**
     * Left empty because all view setup happens in onCreate.
     */
    override fun setupViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = binding.value.root
        setContentView(root)
        // The root takes the top and bottom system-window insets as padding, then the insets are
        // returned consumed so child views do not pad for them again.
        ViewCompat.setOnApplyWindowInsetsListener(root) { insetView, inset ->
            insetView.updatePadding(
                top = inset.systemWindowInsetTop,
                bottom = inset.systemWindowInsetBottom,
            )
            inset.consumeSystemWindowInsets()
        }
        analytics().log(
            activity = baseActivity(),
            forAnalytics = AdConfig.nativeMainEnabled,
            message = "native main",
            key = "main_screen",
        )
        loadNativeAd(
            rcAdKey = "NATIVE_ONBOARDING_KEY",
            adEnabledPref = AdConfig.nativeOnboardingEnabled,
            adLoadingView = binding.value.adFrame,
            R.layout.native_admob_small_native_mdeia_view,
            "onboarding",
        )
        binding.value.apply {
            // The adapter receives the injected image loader, so this must run after
            // super.onCreate.
            viewPager.adapter = OnboardingPagerAdapter(baseActivity(), imageLoader)
            // Create and add dot views
            val dotsCount = 3
            repeat(dotsCount) {
                val dotView = View(this@OnboardingActivity)
                dotView.background =
                    ContextCompat.getDrawable(baseActivity(), R.drawable.dot_indicator_background)
                // Sizes and margins here are raw pixels, not dp, so dots look smaller on denser
                // screens.
                val layoutParams = LinearLayout.LayoutParams(15, 15)
                layoutParams.marginStart = 10
                layoutParams.marginEnd = 10
                dotView.layoutParams = layoutParams
                dotsContainer.addView(dotView)
                dotViews.add(dotView)
            }

            // Mark the last dot as active
            dotViews.last().scaleX = 1.0f
            dotViews.last().scaleY = 1.0f
            dotViews.last().backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(this@OnboardingActivity, R.color.black_txt)
                )

            // Set up page change callback to toggle dots
            viewPager.offscreenPageLimit = 1
            viewPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Every dot is restyled on each selection: the selected index gets full
                        // scale and the black_txt tint, every other dot half scale and the greyTxt
                        // tint; positions past the last dot leave all dots inactive.
                        for (i in dotViews.indices) {
                            if (i == position) {
                                dotViews[i].background =
                                    ContextCompat.getDrawable(
                                        this@OnboardingActivity,
                                        R.drawable.dot_indicator_background,
                                    )
                                dotViews[i].scaleX = 1.0f
                                dotViews[i].scaleY = 1.0f
                                dotViews[i].backgroundTintList =
                                    ColorStateList.valueOf(
                                        ContextCompat.getColor(
                                            this@OnboardingActivity,
                                            R.color.black_txt,
                                        )
                                    )
                            } else {
                                dotViews[i].background =
                                    ContextCompat.getDrawable(
                                        this@OnboardingActivity,
                                        R.drawable.dot_indicator_background,
                                    )
                                dotViews[i].scaleX = .5f
                                dotViews[i].scaleY = .5f
                                dotViews[i].backgroundTintList =
                                    ColorStateList.valueOf(
                                        ContextCompat.getColor(
                                            this@OnboardingActivity,
                                            R.color.greyTxt,
                                        )
                                    )
                            }
                        }

                        // The tag keeps the selected page index as a string, for example "2" after
                        // swiping to the third page.
                        startBtn.tag = "$position"
                    }
                }
            )
            // Starts the tag at "0" before any page has been selected.
            startBtn.tag = DEFAULT_PAGE_INDEX.toString()
            // Opening the home screen and finishing here means back from MainActivity does not
            // return to onboarding.
            startBtn.setOnClickListener {
                startActivity(Intent(this@OnboardingActivity, MainActivity::class.java))
                finish()
            }

            tvPrivacyPolicy.setOnClickListener { openPrivacyPolicy() }
        }
    }

    /**
     * Same navigation as the start button's click handler.
     */
    fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    companion object {

        const val DEFAULT_PAGE_INDEX = 0
    }
}
