/*
 * Runs the splash screen's startup chain. onCreate colors the screen for the dark or light
 * preference, resets ad-manager state and calls checkWebViewAndUpdate(false). That method checks
 * whether WebView is present and loadable. If it is and in-app updates are on, it asks
 * AppUpdateManager for update info. If WebView is missing it shows a blocking dialog or launches a
 * recheck coroutine. Otherwise it goes to initAdsAndProceed, which sets up the app-wide SDK once,
 * gathers consent when ads apply and calls fetchRemoteConfig. Per-instance boolean flags make the
 * ads, fetch and progress stages each run at most once, even when several callbacks reach them.
 */
package com.caltabex.cleaner.ui.activities

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.widget.PopupMenu

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope

import bindings.BindingInitializer

import callbacks.InjectCallback
import callbacks.UpdateInfoCallback
import callbacks.ValueInitializer

import com.caltabex.cleaner.AppClass
import com.caltabex.photos.cleaner.files.remover.R
import com.google.android.gms.internal.consent_sdk.zzj
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.textview.MaterialTextView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.ump.ConsentInformation
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import config.FetchCompleteListener
import config.FetchTimeoutRunnable
import config.RemoteConfigCallback

import core.BaseActivity

import databinding.ActivitySplashyBinding

import di.ActivityComponentImpl

import dialogs.AlertDialogBinding

import insets.InsetsListener

import kotlinx.coroutines.launch

import screens.PopupMenuClickListener
import screens.SplashCallbacks
import screens.SplashDialogClickListener
import screens.SplashyActivityInjector
import screens.recheckWebView

import settings.AppFlags


import update.InstallStateListener

import utils.CommonUtils
import utils.FirebaseRemoteConfigHelper
import utils.RemoteConfigFailureListener
import utils.RemoteConfigUpdateListener

class SplashyActivity : BaseActivity() {

    companion object {
        /**
         * When true, the next onStart logs one analytics event and then clears this flag, so each
         * pending value is logged once.
         */
        @JvmField
        var splashBackPending: Boolean = false

        /**
         * Placed between "splash_back_after_" and "_click" to form the event name in onStart; for
         * example "home" gives "splash_back_after_home_click", and an empty value gives
         * "splash_back_after__click".
         */
        @JvmField
        var splashBackSource: String = ""

        /**
         * Idempotent through progressCompleted: the first call sets the bar to 100 and the label
         * to "100%", and later calls return at once.
         */
        @JvmStatic
        fun updateProgressToFull(activity: SplashyActivity) {
            if (activity.progressCompleted) return
            activity.progressCompleted = true
            (activity.binding.value as ActivitySplashyBinding).apply {
                progressBar.setProgress(100)
                progressText.text = String.format("%s", "100%")
            }
        }
    }

    /**
     * Guards injectDependencies so the component fields are assigned only once per instance.
     */
    var injected: Boolean = false

    init {
        // Registered in init so the listener exists before the activity's context becomes
        // available during creation.
        addOnContextAvailableListener(InjectCallback(this, 23))
    }

    /**
     * Assigned only in injectDependencies; fetchRemoteConfig reads it, so injection must have run
     * before the fetch starts.
     */
    lateinit var firebaseRemoteConfigHelper: FirebaseRemoteConfigHelper

    var updateRequested: Boolean = false

    /**
     * Assigned only in checkWebViewAndUpdate when WebView is usable and updates are enabled;
     * onDestroy checks isInitialized before using it.
     */
    lateinit var appUpdateManager: AppUpdateManager

    val consentHelperLazy = lazy(ValueInitializer(17))

    /**
     * Inflated on first access to binding.value and then reused; every use casts it to
     * ActivitySplashyBinding.
     */
    val binding = lazy(BindingInitializer(this, 10))

    /**
     * Unregistered from appUpdateManager in onDestroy.
     */
    val updateStateListener = InstallStateListener(this, 1)

    /**
     * Result launchers must be registered before the activity is started, which is why they are
     * created as field initializers.
     */
    val webViewUpdateLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), SplashCallbacks(this, 3)::onActivityResult)

    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SplashCallbacks(this, 4)::onActivityResult)

    /**
     * Back presses do nothing on this screen.
     */
    override fun handleBackPressed() {

    }

    /**
     * Pulls each dependency from the singleton component's providers and stores it in the
     * activity's fields; the injected flag turns repeat calls into no-ops.
     */
    override fun injectDependencies() {
        if (!injected) {
            injected = true

            // A component that is not an ActivityComponentImpl makes this cast throw
            // ClassCastException.
            val appComponentHost = (generatedComponent() as SplashyActivityInjector) as ActivityComponentImpl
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

                // The qualified this is needed because inside apply the receiver is the component,
                // not the activity.
                this@SplashyActivity.firebaseRemoteConfigHelper = firebaseRemoteConfigHelperProvider.get()
            }
        }
    }

    /**
     * Set by the first fetchRemoteConfig call, so later calls in this instance return immediately.
     */
    var remoteConfigFetchStarted: Boolean = false

    /**
     * Makes initAdsAndProceed run its body only once per instance.
     */
    var adsFlowStarted: Boolean = false

    /**
     * Read and set by updateProgressToFull.
     */
    var progressCompleted: Boolean = false

    fun fetchRemoteConfig() {
        if (remoteConfigFetchStarted) return
        remoteConfigFetchStarted = true
        // The callback is installed first because the timeout below is scheduled only when
        // onFetchComplete is non-null.
        firebaseRemoteConfigHelper.onFetchComplete = RemoteConfigCallback(this, 27)
        val helper = firebaseRemoteConfigHelper
        try {
            if (helper.onFetchComplete != null) {
                // Schedules the fetch timeout once
                val timeout = FetchTimeoutRunnable(helper, 3)
                helper.timeoutRunnable = timeout
                // timeoutPosted keeps the 1000 ms timeout from being posted twice on the helper's
                // handler, even though timeoutRunnable is replaced on each pass.
                if (!helper.timeoutPosted) {
                    helper.timeoutPosted = true
                    helper.handler.postDelayed(timeout, 1000L)
                }
            }
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            remoteConfig.g()
            // Completion, cancellation and failure listeners are attached to the task returned
            // here; cancellation and failure both go to RemoteConfigFailureListener.
            remoteConfig.a()
                .addOnCompleteListener(FetchCompleteListener(6, remoteConfig, helper))
                .addOnCanceledListener(RemoteConfigFailureListener(helper))
                .addOnFailureListener(RemoteConfigFailureListener(helper))
            // Adds a listener for config updates that arrive after this fetch.
            remoteConfig.addOnConfigUpdateListener(RemoteConfigUpdateListener(remoteConfig, 0))
        } catch (e: Exception) {
            // Any exception during setup is logged under "fbfetch", and helper.notifyFetchDone()
            // is called in place of the task listeners.
            Log.d("fbfetch", "fetchRemoteConfig $e")
            helper.notifyFetchDone()
        }
    }

    /**
     * Once per instance, makes sure the app-wide SDK setup has run, then fetches remote config
     * either directly or after consent, depending on premium status and ad settings.
     */
    fun initAdsAndProceed() {
        if (adsFlowStarted) return
        adsFlowStarted = true

        val appClass = AppClass.appContext as AppClass
        // sdkInitialized lives on the application object, so this block runs once per process,
        // whereas adsFlowStarted is per activity.
        if (!appClass.sdkInitialized) {
            appClass.sdkInitialized = true
            try {
                // Each step has its own try, so a failure in lifecycle registration still lets
                // FirebaseApp initialize.
                appClass.registerActivityLifecycleCallbacks(appClass)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                FirebaseApp.initializeApp(appClass)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Ads apply only to non-premium users with ads enabled; a premium user, or any user with
        // ads disabled, skips consent and fetches remote config directly.
        val shouldInitAds = !preferences().isPremium() && adConfig().isAdsEnabled()

        if (shouldInitAds) {
            consentManager().gatherConsent(this, SplashCallbacks(this, 0))
            // canRequestAds is read right after gatherConsent is started; when it is false,
            // fetchRemoteConfig is not called from here.
            val canRequestAds = (consentManager().consentInformation as zzj).canRequestAds()

            if (canRequestAds) {
                fetchRemoteConfig()
            }
        } else {
            fetchRemoteConfig()
        }
    }

    /**
     * Picks the next startup step from WebView availability and the in-app update flag; check
     * selects between a coroutine recheck and an immediate dialog when WebView is missing.
     */
    fun checkWebViewAndUpdate(check: Boolean) {
        val pm = activity().packageManager
        var webViewInstalled = true

        try {
            // getPackageInfo throws NameNotFoundException when the WebView package is absent.
            pm.getPackageInfo("com.google.android.webview", PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            webViewInstalled = false
        }
        if (webViewInstalled) {
            try {
                // Creating CookieManager fails when WebView cannot be loaded, so a package that is
                // present but unusable also counts as missing.
                CookieManager.getInstance()
            } catch (e: Exception) {
                webViewInstalled = false
            }
        }

        // Three outcomes: WebView usable with updates on queries update info; WebView missing
        // takes the dialog or recheck path; WebView usable with updates off goes straight to
        // initAdsAndProceed.
        if (webViewInstalled && AppFlags.inAppUpdateEnabled) {
            try {
                appUpdateManager = AppUpdateManagerFactory.create(this)
                // The update-info task reports through success, failure and cancellation
                // listeners.
                appUpdateManager.appUpdateInfo
                    .apply {
                        addOnSuccessListener(
                            OnSuccessListener(
                                UpdateInfoCallback(this@SplashyActivity, 20)
                            )
                        )
                        addOnFailureListener(
                            SplashCallbacks(
                                this@SplashyActivity,
                                1
                            )
                        )
                        addOnCanceledListener(
                            SplashCallbacks(
                                this@SplashyActivity,
                                2
                            )
                        )
                    }
            } catch (e: Exception) {
                // If the update manager cannot be created or queried, startup falls back to the
                // ads flow.
                initAdsAndProceed()
            }
        } else if (!webViewInstalled) {
            if (check) {
                // The coroutine runs in lifecycleScope, so it is cancelled when the activity is
                // destroyed.
                lifecycleScope.launch(block = recheckWebView(this, null, 11))
            } else {
                // Re-checks only the package, not CookieManager: an absent package shows the
                // install wording (isInstall = true), and a present but unusable one shows the
                // enable wording.
                val pm = activity().packageManager
                var installed = false
                try {
                    pm.getPackageInfo("com.google.android.webview", PackageManager.GET_ACTIVITIES)
                    installed = true
                } catch (e: PackageManager.NameNotFoundException) {
                }
                injectDependenciesWebView(!installed)
            }
        } else {
            // WebView is usable but in-app updates are off.
            initAdsAndProceed()
        }
    }

    /**
     * Shows a non-cancelable alert whose text and button label depend on isInstall: alert_1 with
     * "install", or alert_2 with "enable".
     */
    fun injectDependenciesWebView(isInstall: Boolean) {
        try {
            // Skips the dialog when the window is going away, because showing a dialog on a
            // finishing activity can throw.
            if (isFinishing || isDestroyed) return

            val dialogBinding = AlertDialogBinding.inflate(layoutInflater)
            val actionButton = dialogBinding.actionButton as MaterialTextView
            val dialog = CommonUtils.createDialog(dialogBinding.rootLayout, activity())
            // Not cancelable, so the dialog is dismissed only through its two buttons.
            dialog.setCancelable(false)

            (dialogBinding.messageText as MaterialTextView).text =
                if (isInstall) getString(R.string.alert_1)
                else getString(R.string.alert_2)

            actionButton.text =
                if (isInstall) getString(R.string.install)
                else getString(R.string.enable)

            actionButton.setOnClickListener(SplashDialogClickListener(this, 0))

            dialogBinding.cancelButton.setOnClickListener(
                SplashDialogClickListener(
                    this,
                    1
                )
            )

            dialog.show()

        } catch (_: Exception) {
        }

    }

    override fun onCreate(bundle: Bundle?) {
        logScreenView("splash", "SplashyActivity")
        // Context-available listeners, including the injection callback, run inside
        // super.onCreate, so injected fields are used only after this call.
        super.onCreate(bundle)

        val root = (binding.value as ActivitySplashyBinding).root
        setContentView(root)

        // Applies window insets to the root view through InsetsListener.
        ViewCompat.setOnApplyWindowInsetsListener(root, InsetsListener(9))

        // Clears the ad manager's callbacks and loading state, and allows ads, before the startup
        // chain begins.
        adManager().apply {
            adCallback = null
            adsAllowed = true
            loadCallback = null
            isLoading = false
        }

        // Writes 0 to "FS_HOME_BUTTONS_KEY" on every splash start.
        preferences().editor.putInt("FS_HOME_BUTTONS_KEY", 0).apply()

        (binding.value as ActivitySplashyBinding).apply {


            // The subtitle uses splash_text_clr in both themes; only the background, title and
            // footer colors change.
            if (preferences().isDarkMode()) {

                splashBackground.setBackgroundColor(
                    ContextCompat.getColor(this@SplashyActivity, R.color.dark_color_bg_screen)
                )

                titleText.setTextColor(
                    ContextCompat.getColor(this@SplashyActivity, R.color.white)
                )

                subtitleText.setTextColor(
                    ContextCompat.getColor(this@SplashyActivity, R.color.splash_text_clr)
                )

                footerText.setTextColor(
                    ContextCompat.getColor(this@SplashyActivity, R.color.white)
                )

            } else {
                titleText.setTextColor(
                    ContextCompat.getColor(this@SplashyActivity, R.color.black_txt)
                )

                subtitleText.setTextColor(
                    ContextCompat.getColor(this@SplashyActivity, R.color.splash_text_clr)
                )

                splashBackground.setBackgroundColor(
                    ContextCompat.getColor(this@SplashyActivity, R.color.light_color_bg_screen)
                )

                footerText.setTextColor(
                    ContextCompat.getColor(this@SplashyActivity, R.color.black_txt)
                )
            }

        }
        // With check = false, a missing WebView shows the alert at once instead of starting the
        // coroutine recheck.
        checkWebViewAndUpdate(false)

        // Clears the purchase and restore listeners, then queries purchases if the billing helper
        // is ready, or starts its connection otherwise.
        productsPurchaseHelper.apply {
            purchaseListener = null
            restoreListener = null
            if (isReady) queryPurchases()
            else startConnection()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The popup is anchored to the view whose id equals the selected item's id.
        PopupMenu(this, findViewById<View>(item.itemId))
            .apply {
                menuInflater.inflate(R.menu.popup_menu, menu)
                show()
                setOnMenuItemClickListener(
                    PopupMenuClickListener(
                        this@SplashyActivity, this@SplashyActivity
                    )
                )
            }
        // The super result is returned after the popup is shown.
        return super.onOptionsItemSelected(item)

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.action_menu, menu)
        if (menu != null) {
            val m = menu.findItem(R.id.action_more)
            if (m != null) {
                // The "more" item is visible only when privacy options are REQUIRED by the consent
                // information.
                m.isVisible =
                    (consentManager().consentInformation as zzj).privacyOptionsRequirementStatus ==
                        ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
            }
        }

        return super.onCreateOptionsMenu(menu)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad manager, then unregisters the install listener only if appUpdateManager
        // was ever assigned.
        adManager().release()
        try {
            if (::appUpdateManager.isInitialized) {
                appUpdateManager.unregisterListener(updateStateListener)
            }
        } catch (_: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
        // Logs the pending back event at most once, because the flag is cleared even when logging
        // throws.
        if (SplashyActivity.splashBackPending) {
            val event = "splash_back_after_${SplashyActivity.splashBackSource}_click"
            try {
                val name = event.trim().toString()
                if (name.isNotEmpty()) {
                    FirebaseAnalytics.getInstance(this).a(Bundle(), name)
                }
            } catch (_: Exception) {
            }
            SplashyActivity.splashBackPending = false
        }
    }
}
