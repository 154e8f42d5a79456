/*
 * Runs the onboarding pager. onCreate applies dark-mode colors, installs a TutorialPagerAdapter on
 * the ViewPager, registers a page callback and wires the continue, next and skip controls. The
 * static helpers switch a TextView's background between the swipe and unswipe drawables.
 * openMainActivity moves to MainActivity and finishes this screen only once onboarding is marked
 * done. A back press logs a fixed analytics event and finishes.
 */
package com.caltabex.cleaner.ui.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import bindings.BindingInitializer

import callbacks.InjectCallback

import clicks.BindingClickListener
import clicks.ViewClickListener

import com.caltabex.cleaner.ui.activities.home.MainActivity
import com.caltabex.photos.cleaner.files.remover.R
import com.google.firebase.analytics.FirebaseAnalytics

import databinding.ActivityTutorialBinding

import di.ActivityComponentImpl
import di.InjectedActivity

import insets.InsetsListener

import pager.TutorialPageCallback

import screens.TutorialActivityInjector
import screens.TutorialPagerAdapter

class TutorialActivity : InjectedActivity() {

    companion object {
        @JvmStatic
        fun setSwipeBackground(activity: TutorialActivity, view: TextView) {
            // Sets the TextView's background to swipe_bg.
            view.background = ContextCompat.getDrawable(activity, R.drawable.swipe_bg)
        }

        @JvmStatic
        fun setUnswipeBackground(activity: TutorialActivity, view: TextView) {
            // Sets the TextView's background to unswipe_bg.
            view.background = ContextCompat.getDrawable(activity, R.drawable.unswipe_bg)
        }
    }

    /**
     * Assigned in onCreate before it is set on the ViewPager.
     */
    lateinit var viewPagerAdapter: TutorialPagerAdapter

    /**
     * Guards injectDependencies so the component fields are assigned only once.
     */
    var injected = false

    init {
        // Registered in init so injection is hooked in before the context becomes available.
        addOnContextAvailableListener(InjectCallback(this, 25))
    }

    val binding = lazy(BindingInitializer(this, 12))

    /**
     * Logs "Main_tutorial_back_pressed", ignores any logging exception, and then finishes.
     */
    override fun handleBackPressed() {

        try {
            val name = "Main_tutorial_back_pressed".trim().toString()
            if (name.isNotEmpty()) {
                FirebaseAnalytics.getInstance(this)
                    .a(Bundle(), name)
            }
        } catch (_: Exception) {
        }
        finish()

    }


    /**
     * Fills the activity's fields from the singleton component once; repeat calls return without
     * work.
     */
    override fun injectDependencies() {
        if (!injected) {
            injected = true

            val appComponentHost = (generatedComponent() as TutorialActivityInjector) as ActivityComponentImpl
            appComponentHost.singletonComponent.apply {
                activityHelper = appComponentHost.activityHelper()
                repository = repositoryProvider.get()
                preferenceHelper = preferenceHelperProvider.get()
                deviceHelper = deviceHelperProvider.get()
                productsPurchaseHelper = productsPurchaseHelperProvider.get()
                adsHelper = adsHelperProvider.get()
                adSettings = adSettingsProvider.get()
                fileScannerProvider.get()
                appInfo = appInfo()
                duplicateFinderProvider.get()
                duplicateGrouperProvider.get()

            }
        }
    }

    fun openMainActivity() {
        // When onboarding is not yet done, this method does nothing and the tutorial stays open.
        if (preferences().isOnboardingDone()) {
            val shouldClose = true
            startActivity(Intent(this, MainActivity::class.java))

            if (shouldClose) {
                finish()
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        logScreenView("tutorial","TutorialActivity")
        super.onCreate(bundle)

        val root = (binding.value as ActivityTutorialBinding).root
        setContentView(root)

        ViewCompat.setOnApplyWindowInsetsListener(root, InsetsListener(9))

        (binding.value as ActivityTutorialBinding).apply {

            // Only dark mode changes colors; light mode keeps the layout's defaults.
            if (preferences().isDarkMode()) {
                root.setBackgroundColor(Color.parseColor("#1F1D2C"))
                continueText.setTextColor(Color.WHITE)
                skipText.setTextColor(Color.WHITE)
            }

            // The adapter is built from activity() and stored in the field before it is attached
            // to the pager.
            viewPagerAdapter = TutorialPagerAdapter(activity())

            (binding.value as ActivityTutorialBinding).viewPager.adapter = viewPagerAdapter

            // The page callback receives both the binding and the activity.
            viewPager.registerOnPageChangeCallback(
                TutorialPageCallback(1, this, this@TutorialActivity)
            )

            continueText.setOnClickListener(
                ViewClickListener(this@TutorialActivity, 15)
            )

            // BindingClickListener receives the binding and the activity.
            nextButton.setOnClickListener(
                BindingClickListener(
                    16,
                    this, this@TutorialActivity
                )
            )

            // Here the listener's first argument is the binding, because inside apply this refers
            // to the binding and not the activity.
            skipText.setOnClickListener(
                ViewClickListener(this, 16)
            )

        }
    }
}
