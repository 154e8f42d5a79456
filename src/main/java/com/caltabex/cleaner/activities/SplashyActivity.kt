/*
 * Runs the splash screen: it checks that the system WebView works, then requests consent
 * information, starts the app-wide services and tries to load a splash interstitial ad. onCreate
 * resets the interstitial manager and the purchase listeners, then calls
 * checkWebViewInstalled(false). If WebView works, a consent request starts and its results go to
 * SplashCallback and ResultCallback. If that request cannot be set up, initializeSdks runs at
 * once. initializeSdks starts app services, ads and remote config; for non-premium online users it
 * resets and re-requests consent before calling loadSplashAd. The companion flags are shared with
 * MainActivity, and each onStart reads and clears them.
 */
package com.caltabex.cleaner.activities

import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import com.caltabex.cleaner.AppClass
import com.caltabex.photos.cleaner.files.remover.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.consent_sdk.zzas
import com.google.android.gms.internal.consent_sdk.zzcq
import com.google.android.gms.internal.consent_sdk.zzl
import com.google.android.gms.internal.consent_sdk.zzw
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.analytics.FirebaseAnalytics
import db.AppServices
import remoteconfig.ComponentProvider
import remoteconfig.DefaultTaskListener
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import jobs.ServiceJob
import interstitial.AdLoadCallback
import interstitial.AdLoadRunnable
import callbacks.ResultCallback
import databinding.SplashBinding
import helpers.NetworkChecker
import base.AppContext
import base.BaseListActivity
import base.ClickHandler
import base.ConsentUpdateListener
import base.MenuItemClickListener
import base.SplashAdListener
import base.SplashCallback
import consentinfo.ConsentInfoHelper
import consentinfo.ConsentInformation
import dialogs.AlertDialogBinding
import registry.ListenerRegistry
import utils.FileUtils
import utils.ServiceCallback
import consent.ConsentRequestParams
import consent.ConsentStatus
import update.FlexibleUpdateCallback
import adapters.DelayedShowRunnable
import ui.UiTask
import adconfig.AdConfig

class SplashyActivity : BaseListActivity(2) {

    companion object {
        /**
         * Package looked up to decide whether WebView is installed, and looked up again to choose
         * between the "install" and "enable" alert texts.
         */
        private const val WEB_VIEW_PACKAGE = "com.google.android.webview"

        /**
         * Read and reset in onStart here and in MainActivity, so only the first onStart after it
         * is set logs an event.
         */
        @JvmField
        var returnedFromBackNav = false

        /**
         * Inserted into the analytics event name; the empty default gives
         * "splash_back_after__click".
         */
        @JvmField
        var backClickSource = ""
    }

    lateinit var binding: SplashBinding

    /**
     * Kept so onDestroy can unregister consentUpdateListener; stays null when the WebView check
     * fails or ConsentInfoHelper.create throws.
     */
    var consentInformation: ConsentInformation? = null
    var consentCheckDone = false
    val consentUpdateListener = ConsentUpdateListener(this)
    /**
     * Registered as field initializers, before the activity reaches STARTED, as the Activity
     * Result API requires.
     */
    val startActivityLauncher =
        registerLauncher(SplashCallback(this, 0), StartActivityForResult())
    val requestPermissionLauncher =
        registerLauncher(SplashCallback(this, 1), RequestPermission())

    /**
     * Left empty, so pressing back on the splash screen does nothing.
     */
    override fun handleBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so any use of them during the base onCreate sees these
        // values.
        screenName = "splash"
        activityName = "SplashyActivity"

        super.onCreate(savedInstanceState)
        // binding is lateinit and is not assigned in this class, so it must already be set by this
        // point or access throws.
        setContentView(binding.rootView)
        // Clears any leftover ad and listener so this launch starts with no ad; canLoad true
        // allows the next load request.
        val manager = interstitialManager()
        manager.interstitialAd = null
        manager.canLoad = true
        manager.listener = null
        manager.timeoutPosted = false
        // Resets this stored counter to 0 on every splash launch.
        prefs().editor.putInt("FS_HOME_BUTTONS_KEY", 0).apply()
        applyThemeColors()

        // Detaches both purchase listeners so none from an earlier screen stay attached; queries
        // at once if the helper is ready, otherwise starts its connection.
        val purchaseHelper = productsPurchaseHelper
        purchaseHelper.purchaseListener = null
        purchaseHelper.historyListener = null
        if (purchaseHelper.isReady) {
            purchaseHelper.queryPurchases()
        } else {
            purchaseHelper.startConnection()
        }
        checkWebViewInstalled(false)
    }

    private fun applyThemeColors() {
        val b = binding

        // Only dark mode changes colors here; light mode keeps the layout's own colors.
        if (prefs().isDarkMode()) {
            b.rootView.setBackgroundColor(Color.parseColor("#1F1D2C"))
            b.titleText.setTextColor(Color.WHITE)
        }
    }

    /**
     * WebView counts as working only if its package is found and CookieManager.getInstance does
     * not throw. On failure the flag picks the path: true retries through UiTask after 1000 ms,
     * and false shows the alert.
     */
    fun checkWebViewInstalled(requestInternetPermission: Boolean) {
        val packageManager: PackageManager = activityContext().packageManager
        var isWebViewWorking = true
        try {
            packageManager.getPackageInfo(WEB_VIEW_PACKAGE, PackageManager.GET_ACTIVITIES)
        } catch (_: PackageManager.NameNotFoundException) {
            isWebViewWorking = false
        }
        if (isWebViewWorking) {
            try {
                // This call can throw when WebView is disabled or broken, so the exception is
                // turned into a failed check.
                CookieManager.getInstance()
            } catch (_: Exception) {
                isWebViewWorking = false
            }
        }
        if (isWebViewWorking) {
            try {
                // Success runs on the main thread; failure and completion go to SplashCallback
                // codes 3 and 4. Any exception while setting this up falls back to initializeSdks,
                // so the splash does not stop. The return skips the failure branch.
                val info = ConsentInfoHelper.create(this)
                consentInformation = info
                val task = info.requestInfo()
                task.addOnSuccessListener(
                    TaskExecutors.MAIN_THREAD,
                    ResultCallback(19, FlexibleUpdateCallback(3, this))
                )
                task.addOnFailureListener(SplashCallback(this, 3))
                task.addOnCompleteListener(SplashCallback(this, 4))
            } catch (_: Exception) {
                initializeSdks()
            }
            return
        }
        if (requestInternetPermission) {
            handler().postDelayed(UiTask(21, this), 1000L)
        } else {
            // Checks only the package: if it is absent, isMissing is true; if it is present but
            // CookieManager failed, isMissing is false and the "enable" text is shown.
            var isInstalled = false
            try {
                activityContext().packageManager.getPackageInfo(WEB_VIEW_PACKAGE, PackageManager.GET_ACTIVITIES)
                isInstalled = true
            } catch (_: PackageManager.NameNotFoundException) {
            }
            showWebViewAlert(!isInstalled)
        }
    }

    fun showWebViewAlert(isMissing: Boolean) {
        try {
            // Not shown on a finishing or destroyed activity. Any exception is swallowed, which
            // leaves no dialog. Because it cannot be cancelled, the user must press one of the two
            // buttons.
            if (!isFinishing && !isDestroyed) {
                val b = AlertDialogBinding.inflate(layoutInflater)
                val root = b.rootLayout as LinearLayout
                val webViewDialog = FileUtils.createDialog(root, activityContext())
                webViewDialog.setCancelable(false)
                (b.messageText as TextView).text =
                    if (isMissing) getString(R.string.alert_1) else getString(R.string.alert_2)
                (b.actionButton as TextView).text =
                    if (isMissing) getString(R.string.install) else getString(R.string.enable)
                (b.actionButton as TextView).setOnClickListener(ClickHandler(this, 0))
                (b.cancelButton as TextView).setOnClickListener(ClickHandler(this, 1))
                webViewDialog.show()
            }
        } catch (_: Exception) {
        }
    }

    fun initializeSdks() {
        val appClass = AppClass.appContext as AppClass
        // isActivityVisible works as a one-time guard that MainActivity shares. Whichever activity
        // runs first registers the callbacks and initializes AppServices, and the other skips both
        // steps.
        if (!appClass.isActivityVisible) {
            appClass.isActivityVisible = true
            try {
                appClass.registerActivityLifecycleCallbacks(appClass)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                AppServices.initialize(appClass)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Also catches NoSuchMethodError and NoClassDefFoundError, which are Errors rather than
        // Exceptions, so a missing ads class at runtime does not crash the splash.
        try {
            MobileAds
                .a(this)
        } catch (_: Exception) {
        } catch (_: NoSuchMethodError) {
        } catch (_: NoClassDefFoundError) {
        }
        try {
            // Fetches remote config, with ServiceJob as the continuation and DefaultTaskListener
            // on completion and failure. Any exception skips remote config entirely.
            val remoteConfig =
                (AppServices.getInstance().get(ComponentProvider::class.java) as ComponentProvider).get("firebase")
            remoteConfig.ensureInitialized()
            remoteConfig.fetch()
                .continueWith(ServiceJob(remoteConfig, 0, null))
                .addOnCompleteListener(DefaultTaskListener())
                .addOnFailureListener(DefaultTaskListener())
            val updateListener = ServiceCallback(0, remoteConfig)
            val registry: ListenerRegistry = remoteConfig.updateListeners
            // Adding the listener and calling update() happen under one lock on the registry, so
            // other code that locks it sees both steps together.
            synchronized(registry) {
                registry.listeners.add(updateListener)
                registry.update()
            }
        } catch (_: Exception) {
        }
        // Premium or offline users skip the consent step and go straight to loadSplashAd.
        if (!prefs().isPremium()) {
            if (internetController.isConnected()) {
                val consentManager = consentManager()
                val callback = SplashCallback(this, 2)
                val params = ConsentRequestParams()
                params.tagForUnderAgeOfConsent = false
                params.adMobAppId = null
                params.debugSettings = null

                // Clear the stored consent state before asking for a fresh update
                val consentInfo: zzl = consentManager.consentInfo
                consentInfo.c.c.set(null)
                val storage: zzas = consentInfo.a
                val storedKeys = storage.c
                zzcq.b(storage.a, storedKeys)
                storedKeys.clear()
                // Removes the stored "stored_info", "consent_status" and "consent_type" values, so
                // each non-premium online launch asks for consent starting from an empty state.
                storage.b.edit().remove("stored_info").remove("consent_status").remove("consent_type").apply()
                synchronized(consentInfo.d) {
                    consentInfo.f = false
                }

                val requestInfo: zzl = consentManager.consentInfo
                val successJob = ServiceJob(this, 16, callback)
                val failureCallback = ResultCallback(24, callback)
                // Sets the flag under the same lock used to clear it above, stores the params, and
                // submits the request with ServiceJob code 16 on success and ResultCallback 24 on
                // failure, both wrapping SplashCallback code 2.
                synchronized(requestInfo.d) {
                    requestInfo.f = true
                }
                requestInfo.h = params
                val worker = requestInfo.b
                worker.executor.execute(zzw(worker, this, params, successJob, failureCallback))
                // If this check is true, the ad loads now without waiting; otherwise nothing loads
                // here. The return stops a second loadSplashAd call.
                if (consentManager().consentInfo.a()) {
                    loadSplashAd()
                }
                return
            }
        }
        loadSplashAd()
    }

    fun loadSplashAd() {
        val manager = interstitialManager()
        val context: AppContext = activityContext()
        val listener = SplashAdListener(this, 0)
        // Resets all manager state and installs SplashAdListener plus the timeout runnable
        // (AdLoadRunnable code 1) before any load starts.
        manager.isAdShowing = false
        manager.isAdLoading = false
        manager.interstitialAd = null
        manager.canLoad = true
        manager.listener = listener
        manager.timeoutPosted = false
        manager.networkChecker = NetworkChecker(context)
        manager.timeoutRunnable = AdLoadRunnable(manager, 1)
        // Given in seconds and multiplied by 1000 for postDelayed; for example, 8 gives 8000 ms.
        val timeout = AdConfig.splashTimeout
        val isPremium = try {
            manager.preferences.isPremium()
        } catch (_: Exception) {
            // If reading premium status throws, the method returns with the manager reset and
            // nothing posted.
            return
        }
        val handler: Handler = manager.handler
        try {
            // If any of the three conditions fails, AdLoadRunnable code 2 runs after 1000 ms
            // instead of a load.
            if (!isPremium && AdConfig.isSplashInterstitialEnabled && manager.internetController.isConnected()) {
                if (manager.interstitialAd != null) {
                    handler.postDelayed(DelayedShowRunnable(manager, 1, context), 1000L)
                } else {
                    // timeoutPosted makes sure only one timeout is posted, and that timeout races
                    // the load.
                    if (!manager.timeoutPosted) {
                        manager.timeoutPosted = true
                        val timeoutRunnable = manager.timeoutRunnable
                        if (timeoutRunnable != null) {
                            handler.postDelayed(timeoutRunnable, timeout * 1000)
                        }
                    }
                    // canLoad blocks a second load while one is running; AdLoadCallback receives
                    // the result.
                    if (manager.canLoad) {
                        manager.canLoad = false
                        val adUnitId = context.getString(R.string.interstitial_splash)
                        InterstitialAd.load(context, adUnitId, AdRequest(AdRequest.Builder()), AdLoadCallback(manager))
                    }
                }
            } else {
                handler.postDelayed(AdLoadRunnable(manager, 2), 1000L)
            }
        } catch (_: Exception) {
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.action_menu, menu)
        // The "more" item is visible only when the consent status equals REQUIRED.
        menu?.findItem(R.id.action_more)?.isVisible =
            consentManager().consentInfo.b() == ConsentStatus.REQUIRED

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The popup is anchored to the view whose id matches the selected item's id.
        val popup = PopupMenu(this, findViewById<View>(item.itemId))
        popup.menuInflater.inflate(R.menu.popup_menu, popup.menu)
        popup.show()

        popup.setOnMenuItemClickListener(
            MenuItemClickListener(this, this)
        )

        return super.onOptionsItemSelected(item)
    }


    override fun onPause() {
        super.onPause()
        // Pauses and resumes the animation together with the activity's lifecycle.
        binding.animationView.pauseAnimation()
    }


    override fun onResume() {
        super.onResume()
        binding.animationView.resumeAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()

        // consentInformation may be null, so the unregister call is null-safe and any exception is
        // ignored.
        interstitialManager().destroy()

        try {
            consentInformation?.unregisterListener(
                consentUpdateListener
            )
        } catch (_: Exception) {
        }
    }


    override fun onStart() {
        super.onStart()

        if (returnedFromBackNav) {
            // For example, with source "settings" the event is "splash_back_after_settings_click".
            // The flag is cleared even when logging fails.
            val eventName = "splash_back_after_" + backClickSource + "_click"
            try {
                FirebaseAnalytics.getInstance(this).a(
                    Bundle(),
                    eventName.trim()
                )
            } catch (_: Exception) {
            }
            returnedFromBackNav = false
        }
    }
}
