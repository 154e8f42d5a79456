/*
 * Shows the cleanup result screen. onCreate themes the text for the dark or light preference,
 * displays the "totalSize" intent extra as the cleaned size and the current free space on external
 * storage, and wires the done button. A back press logs an analytics event and finishes the
 * activity. Dependencies are injected once through the context-available listener registered in
 * init.
 */
package com.caltabex.cleaner.ui.activities

import android.graphics.Color
import android.os.Bundle
import android.os.Environment

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import bindings.BindingInitializer

import callbacks.InjectCallback

import clicks.ViewClickListener

import com.caltabex.photos.cleaner.files.remover.R
import com.google.firebase.analytics.FirebaseAnalytics

import core.BaseActivity

import databinding.ActivitySuccessBinding

import di.ActivityComponentImpl

import insets.InsetsListener

import screens.SuccessActivityInjector

import utils.CommonUtils

class SuccessActivity : BaseActivity() {

    /**
     * Guards injectDependencies so the component fields are assigned only once.
     */
    var injected = false

    init {
        addOnContextAvailableListener(InjectCallback(this, 24))
    }

    val binding = lazy(BindingInitializer(this, 11))

    /**
     * Always empty, so the back event name is always "after__success_backpress".
     */
    val sourceName: String = ""

    /**
     * Logs the back event when its trimmed name is non-empty, ignores any logging exception, and
     * then finishes the activity.
     */
    override fun handleBackPressed() {
        val evt = "after_${sourceName}_success_backpress"
        try {
            val name = evt.trim().toString()
            if (name.isNotEmpty()) {
                FirebaseAnalytics
                    .getInstance(this)
                    .a(Bundle(), name)
            }
        } catch (_: Exception) {
        }
        finish()
    }

    /**
     * Assigns each dependency from the singleton component once; repeat calls do nothing.
     */
    override fun injectDependencies() {
        if (!injected) {
            injected = true

            val appComponentHost = (generatedComponent() as SuccessActivityInjector) as ActivityComponentImpl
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

    override fun onCreate(savedInstanceBundle: Bundle?) {
        logScreenView("success_activity","SuccessActivity")
        // Injection runs inside super.onCreate, before preferences() is used below.
        super.onCreate(savedInstanceBundle)

        val root = (binding.value as ActivitySuccessBinding).root
        setContentView(root)

        ViewCompat.setOnApplyWindowInsetsListener(root, InsetsListener(9))

        (binding.value as ActivitySuccessBinding).apply {

            if (preferences().isDarkMode()) {
                // In dark mode the root gets a fixed dark color; in light mode the layout's own
                // background is kept.
                root.setBackgroundColor(Color.parseColor("#1F1D2C"))
                freeSpaceText.setTextColor(Color.WHITE)
                titleText.setTextColor(Color.WHITE)
            } else {
                freeSpaceText.setTextColor(ContextCompat.getColor(this@SuccessActivity, R.color.black_txt))
                titleText.setTextColor(ContextCompat.getColor(this@SuccessActivity, R.color.black_txt))

            }

            intent?.let { intent ->
                val size = intent.getLongExtra("totalSize", 0)
                // The extra defaults to 0, so a missing or non-positive size leaves the layout's
                // default text in place.
                if (size > 0) {
                    cleanedSizeText.text = CommonUtils.formatSize(size)
                }
                // Free space is read from external storage each time the screen is created and
                // formatted by CommonUtils.formatSize.
                freeSpaceText.text = CommonUtils.formatSize(Environment.getExternalStorageDirectory().freeSpace)
            }

            doneButton.setOnClickListener(
                ViewClickListener(this@SuccessActivity, 14)
            )

        }

    }
}
