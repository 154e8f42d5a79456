/*
 * Collects user feedback. onCreate themes the screen and wires four option buttons and a submit
 * button to FeedbackClick, with indexes 0 to 4. It attaches two text watchers to the free-text
 * field, focuses it and asks the input method to show the keyboard. The InputMethodManager comes
 * from the singleton component in injectDependencies, which the injected flag limits to one run.
 * onCreate depends on that run having happened, because the field is lateinit. Back just finishes
 * the activity.
 */
package com.caltabex.cleaner.ui.activities

import analytics.AnalyticsTracker
import android.graphics.Color
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import callbacks.ContextAvailableCallback
import com.caltabex.photos.cleaner.files.remover.R
import databinding.FeedbackBinding
import di.ActivityComponent
import di.BaseActivity
import factories.BindingFactory
import inject.Injector
import insets.InsetsListener
import listeners.ClickListener
import managers.PermissionManager
import remote.ConfigRepository
import screens.FeedbackActivityInjector
import screens.FeedbackClick
import screens.FeedbackInputWatcher
import screens.FeedbackWatcher
import tracking.UsageCounter
import tracking.UsageTracker
import utils.AppPreferences
import utils.FileUtils

class FeedbackActivity : BaseActivity() {

    /**
     * Must be assigned by injectDependencies before onCreate calls showSoftInput, or the lateinit
     * read throws.
     */
    lateinit var inputMethodManager: InputMethodManager

    var injected = false

    init {
        // Registered during construction so it is in place when the context becomes available,
        // before onCreate's body.
        addOnContextAvailableListener(ContextAvailableCallback(this, 16))
    }

    /**
     * Created on the first .value read, after super.onCreate; both reads in onCreate get the same
     * binding.
     */
    val bindingLazy = lazy(BindingFactory(this, 4))

    override fun handleBackPress() {
        finish()
    }

    override fun injectDependencies() {
        if (!injected) {
            // Set before the fields are assigned, so a repeat call returns at once.
            injected = true
            val component = (generatedComponent() as FeedbackActivityInjector) as ActivityComponent
            activityHelper = component.activityHelper()
            val singletonComponent = component.singletonComponent
            injector = singletonComponent.injectorProvider.get() as Injector
            appPreferences = singletonComponent.appPreferencesProvider.get() as AppPreferences
            fileUtils = singletonComponent.fileUtilsProvider.get() as FileUtils
            analyticsTracker = singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker
            sessionManager = singletonComponent.sessionManagerProvider.get()
            permissionManager = singletonComponent.permissionManagerProvider.get() as PermissionManager
            singletonComponent.configRepositoryProvider.get() as ConfigRepository
            appHelper = singletonComponent.appHelper()
            singletonComponent.usageTrackerProvider.get() as UsageTracker
            singletonComponent.usageCounterProvider.get() as UsageCounter
            inputMethodManager = singletonComponent.inputMethodManagerProvider.get()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // Logged before super.onCreate, so the view is recorded even before the layout is
        // inflated.
        logScreenView("feedback", "FeedbackActivity")
        super.onCreate(bundle)
        val root = (bindingLazy.value as FeedbackBinding).root
        setContentView(root)
        ViewCompat.setOnApplyWindowInsetsListener(root, InsetsListener(9))
        val binding = bindingLazy.value as FeedbackBinding
        if (getAppPreferences().isDarkMode()) {
            binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_color_bg_screen))
            binding.topLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_color_bg_screen))
            binding.subtitleText.setTextColor(Color.WHITE)
            binding.titleText.setTextColor(Color.WHITE)
            binding.backButton.setColorFilter(Color.WHITE)
            binding.feedbackCard.setBackgroundResource(R.drawable.bg_dark)
            binding.newFeatureEditText.setTextColor(Color.WHITE)
            binding.optionOne.setBackgroundResource(R.drawable.bg_dark)
            binding.optionTwo.setBackgroundResource(R.drawable.bg_dark)
            binding.optionThree.setBackgroundResource(R.drawable.bg_dark)
            binding.optionFour.setBackgroundResource(R.drawable.bg_dark)
        } else {
            binding.feedbackCard.setBackgroundResource(R.drawable.bg_light)
            binding.optionOne.setBackgroundResource(R.drawable.bg_light)
            binding.optionTwo.setBackgroundResource(R.drawable.bg_light)
            binding.optionThree.setBackgroundResource(R.drawable.bg_light)
            binding.optionFour.setBackgroundResource(R.drawable.bg_light)
        }
        val newFeatureEditText = binding.newFeatureEditText
        binding.backButton.setOnClickListener(ClickListener(this, 12))
        binding.titleText.text = getString(R.string.feedback)
        // Registered before the second watcher, so on each text change this one is called first.
        newFeatureEditText.addTextChangedListener(FeedbackWatcher(0, this, binding))
        binding.optionOne.setOnClickListener(FeedbackClick(binding, this, 0))
        binding.optionTwo.setOnClickListener(FeedbackClick(binding, this, 1))
        binding.optionThree.setOnClickListener(FeedbackClick(binding, this, 2))
        binding.optionFour.setOnClickListener(FeedbackClick(binding, this, 3))
        // The field gets focus first, because the input method only attaches to the focused view;
        // SHOW_IMPLICIT leaves the system free to decline showing the keyboard.
        newFeatureEditText.requestFocus()
        inputMethodManager.showSoftInput(newFeatureEditText, InputMethodManager.SHOW_IMPLICIT)
        newFeatureEditText.addTextChangedListener(FeedbackInputWatcher(binding))
        // Submit uses the same click class as the options, with index 4.
        binding.submitButton.setOnClickListener(FeedbackClick(binding, this, 4))
    }
}
