/*
 * Runs the home screen: a pager holding one tab fragment, a themed top bar and bottom bar,
 * navigation buttons, purchase listeners, app-open ad setup and an ignored-folders observer.
 * Pressing back on page 0 shows an exit dialog with a native ad, and on any other page it returns
 * to page 0. It shares the one-time AppClass startup guard and the back-navigation analytics flags
 * with SplashyActivity. updateTabColors and applyThemeColors both read the dark-mode preference,
 * so colors follow the stored setting each time they are called.
 */
package com.caltabex.cleaner.activities.home

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.util.Base64
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ProcessLifecycleOwner
import com.caltabex.cleaner.AppClass
import com.caltabex.cleaner.activities.SplashyActivity
import com.caltabex.cleaner.viewmodel.IgnoreFolderViewModel
import com.caltabex.photos.cleaner.files.remover.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.core.content.ContextCompat
import adapters.MainPagerAdapter
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.ActivityResultLauncher
import listeners.ContextAvailableListener
import callbacks.ResultCallback
import pager.PageChangeCallback
import databinding.MainBinding
import helpers.AnalyticsHelper
import observers.LiveDataObserver
import navigation.BaseNavActivity
import navigation.ExitClickListener
import navigation.FolderObserver
import navigation.NavClickListener
import navigation.PurchaseListener
import navigation.TabClickListener
import fragments.TabFragment
import androidx.viewbinding.ViewBindings
import adconfig.AdConfig
import db.AppServices

class MainActivity : BaseNavActivity(12) {

    companion object {
        const val initialTab = 0
    }

    /**
     * Null until onCreate registers it, which still happens before STARTED, as the Activity Result
     * API requires.
     */
    var permissionLauncher: ActivityResultLauncher<String>? = null
    lateinit var binding: MainBinding
    lateinit var analyticsHelper: AnalyticsHelper

    init {
        // The listener is registered in the constructor so it runs when the context becomes
        // available, which ComponentActivity signals at the start of onCreate.
        injected = false
        addOnContextAvailableListener(ContextAvailableListener(this, 19))
    }

    override fun handleBackPressed() {
        // The exit dialog appears only on page 0; on any other page, back moves to page 0.
        if (binding.viewPager.currentItem == 0) {
            val exitDialogView =
                layoutInflater.inflate(
                    R.layout.exit_dialog_new_layout,
                    null,
                    false
                )
            // missingId tracks the view being looked up, in order: btnCancel, btnExit,
            // cl_parent_exit_dialog, frame_top, tvExitDescription, view. The first one not found
            // is named in the NullPointerException; for example, a missing btnExit gives "Missing
            // required view with ID: …btnExit".
            var missingId = R.id.btnCancel
            val cancelButton = ViewBindings.findChildViewById<TextView>(exitDialogView, R.id.btnCancel)
            if (cancelButton != null) {
                missingId = R.id.btnExit
                val exitButton = ViewBindings.findChildViewById<TextView>(exitDialogView, R.id.btnExit)
                if (exitButton != null) {
                    missingId = R.id.cl_parent_exit_dialog
                    val exitCard =
                        ViewBindings.findChildViewById<MaterialCardView>(exitDialogView, R.id.cl_parent_exit_dialog)
                    if (exitCard != null) {
                        missingId = R.id.frame_top
                        val frameTop = ViewBindings.findChildViewById<LinearLayout>(exitDialogView, R.id.frame_top)
                        if (frameTop != null) {
                            missingId = R.id.tvExitDescription
                            val exitDescription: TextView? =
                                ViewBindings.findChildViewById<MaterialTextView>(exitDialogView, R.id.tvExitDescription)
                            if (exitDescription != null) {
                                missingId = R.id.view
                                if (ViewBindings.findChildViewById<View>(exitDialogView, R.id.view) != null) {
                                    // The layout's root view must be a ConstraintLayout for this
                                    // cast to succeed.
                                    val exitRoot = exitDialogView as ConstraintLayout
                                    val exitDialog = Dialog(
                                        activityContext(),
                                        R.style.DialogTheme
                                    )
                                    exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                    exitDialog.setContentView(exitRoot)
                                    // Cannot be cancelled, so the dialog closes only through its
                                    // buttons; the transparent window lets the card's own shape
                                    // show.
                                    exitDialog.setCancelable(false)
                                    exitDialog.window?.setBackgroundDrawable(
                                        ColorDrawable(Color.TRANSPARENT)
                                    )
                                    // The base-class native ad fields must be set before
                                    // loadNativeAd: the exit ad ID, the large layout, frameTop as
                                    // the container, and a loading indicator.
                                    nativeAdId =
                                        AdConfig.exitNativeId
                                    isSmallNative = false
                                    nativeContainer = frameTop
                                    showNativeLoading = true
                                    loadNativeAd()
                                    // Only dark mode recolors the dialog; light mode keeps the
                                    // layout's colors.
                                    if (prefs().isDarkMode()) {
                                        exitCard.setCardBackgroundColor(
                                            ContextCompat.getColor(activityContext(), R.color.card_bg_dark_color)
                                        )
                                        exitDescription.setTextColor(Color.WHITE)
                                        cancelButton.setTextColor(Color.WHITE)
                                        exitButton.setTextColor(Color.WHITE)
                                    }

                                    // The order of the arguments separates the cancel listener
                                    // (this, dialog) from the exit listener (dialog, this).
                                    cancelButton.setOnClickListener(
                                        ExitClickListener(this, exitDialog)
                                    )
                                    exitButton.setOnClickListener(
                                        ExitClickListener(exitDialog, this)
                                    )

                                    exitDialog.show()
                                    return
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + exitDialogView.resources.getResourceName(missingId))
        }
        binding.viewPager.currentItem = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Decoded from Base64 at runtime with the platform charset, parsed as HTML, and shown as a
        // long toast on every creation.
        val encodedMessage =
            "PGZvbnQgY29sb3I9IzUyMDBGRj7qp4Hwn5Sw4Ly68J2XlfCdl6xf8J2XoPCdl6LwnZeX8J2XpuC8u/CflLDqp4I8L2ZvbnQ+"
        Toast.makeText(
            this, Html.fromHtml(
                String(
                    Base64.decode(encodedMessage, Base64.DEFAULT)
                )
            ), Toast.LENGTH_LONG
        ).show()
        // Set before super.onCreate so any use of them during the base onCreate sees these values.
        screenName = "main"
        activityName = "MainActivity"
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)


        // Records that the first launch has passed.
        prefs().preferences.edit().putBoolean("isFirstTime", false).apply()

        try {
            // Logs a launch event; any failure is ignored so startup goes on.
            FirebaseAnalytics.getInstance(this).a(
                Bundle(), "Main_Launched".trim()
            )
        } catch (_: Exception) {
        }

        val appClass = AppClass.appContext as AppClass
        // Same one-time guard as in SplashyActivity; whichever activity runs first registers
        // callbacks and initializes AppServices.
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

        // isInForeground is set before the observer is added and the ad is fetched, so later
        // creations skip this setup; it runs only when app-open ads are enabled.
        if (AdConfig.isAppOpenEnabled &&
            !appClass.isInForeground
        ) {
            appClass.isInForeground = true
            val appOpenManager = appClass.appOpenManager
            appOpenManager.application = appClass
            try {
                ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenManager)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            appClass.appOpenManager.fetchAd()
        }

        val b = binding
        val adapter = MainPagerAdapter(
            activityContext()
        )
        // Only one fragment is added, both tabs are hidden and swiping is off, so the pager stays
        // on page 0 unless code changes it.
        adapter.addFragment(TabFragment(), "")
        b.scanTab.setVisibility(View.GONE)
        b.toolsTab.setVisibility(View.GONE)

        b.viewPager.setAdapter(adapter)

        b.viewPager.setUserInputEnabled(
            false
        )

        // Called directly so the first page is colored without waiting for a page-change event.
        updateTabColors(0)
        b.viewPager.registerOnPageChangeCallback(
            PageChangeCallback(
                4, ::updateTabColors
            )
        )

        // Tab indices 0 and 1 match the cases in updateTabColors.
        b.scanTab.setOnClickListener(
            TabClickListener(
                b, 0
            )
        )
        b.toolsTab.setOnClickListener(
            TabClickListener(
                b, 1
            )
        )

        // Codes 0 to 3 choose the action for premium, theme toggle, menu and settings.
        b.premiumIcon.setOnClickListener(
            NavClickListener(
                this, 0
            )
        )
        b.themeToggle.setOnClickListener(
            NavClickListener(
                this, 1
            )
        )
        b.menuButton.setOnClickListener(
            NavClickListener(
                this, 2
            )
        )

        b.settingsIcon.setOnClickListener(
            NavClickListener(
                this, 3
            )
        )
        permissionLauncher =
            registerLauncher(
                ResultCallback(23, this), RequestPermission()
            )

        // Unlike the splash, this installs PurchaseListener instances; it queries if the helper is
        // ready, otherwise it connects.
        val purchaseHelper = productsPurchaseHelper
        val purchaseListener = PurchaseListener(this)
        val historyListener = PurchaseListener(this)
        purchaseHelper.purchaseListener = purchaseListener
        purchaseHelper.historyListener = historyListener
        if (purchaseHelper.isReady) {
            purchaseHelper.queryPurchases()
        } else {
            purchaseHelper.startConnection()
        }
        applyThemeColors()

        (viewModelLazy.value as IgnoreFolderViewModel).ignoredFolders.observe(
            this, LiveDataObserver(
                1, FolderObserver.INSTANCE
            )
        )
    }

    /**
     * Sets all four tab views to the unselected color, then recolors the selected tab and sets the
     * title. For example, tab 1 in light mode gives tools #4881FF, scan #919A9D and the more_tools
     * title. Any other value leaves all four unselected and keeps the title.
     */
    fun updateTabColors(tab: Int) {

        val b = binding

        val isDark = prefs().isDarkMode()
        val unselectedColor =
            if (isDark) Color.parseColor("#ADADAD") else Color.parseColor("#919A9D")
        val selectedColor = if (isDark) Color.parseColor("#FFFFFF") else Color.parseColor("#4881FF")


        val scanIcon = b.scanTabIcon
        scanIcon.setColorFilter(unselectedColor)

        // Update cleaner icon
        val cleanerIcon = b.toolsTabIcon
        cleanerIcon.setColorFilter(unselectedColor);

        // Update scan text
        val scanText = b.scanTabText
        scanText.setTextColor(unselectedColor)

        // Update cleaner text
        val cleanerText = b.toolsTabText
        cleanerText.setTextColor(unselectedColor)

        when (tab) {
            0 -> {
                scanText.setTextColor(selectedColor);
                scanIcon.setColorFilter(selectedColor)
                b.titleText.setText(getString(R.string.duplicate_scan))
            }

            1 -> {
                cleanerText.setTextColor(selectedColor);
                cleanerIcon.setColorFilter(selectedColor);
                b.titleText.setText(getString(R.string.more_tools))
            }
        }
    }


    /**
     * The light branch also tints the icons and title white against the blue bar; the dark branch
     * does not set these tints, so they keep their current values.
     */
    fun applyThemeColors() {
        val isDark: Boolean = prefs().isDarkMode();


        val b = binding;
        if (isDark) {
            //Dark Theme
            b.bottomNav.setBackgroundColor(Color.parseColor("#0A0E21"))
            b.mainLayout.setBackgroundColor(Color.parseColor("#0A0E21"))
            b.topBar.setBackgroundColor(Color.parseColor("#0D1426"))
            b.themeToggle.setImageResource(R.drawable.light_mode)
            b.headerBackground.setBackgroundColor(Color.parseColor("#0D1426"))
        } else {
            //Light Theme
            b.bottomNav.setBackgroundColor(Color.WHITE)
            b.mainLayout.setBackgroundColor(Color.WHITE)
            b.topBar.setBackgroundColor(Color.parseColor("#407BFF"))
            b.themeToggle.setImageResource(R.drawable.night_mode)
            b.headerBackground.setBackgroundColor(Color.parseColor("#407BFF"))
            b.themeToggle.setColorFilter(Color.WHITE)
            b.premiumIcon.setColorFilter(Color.WHITE)
            b.settingsIcon.setColorFilter(Color.WHITE)
            b.titleText.setTextColor(Color.WHITE)
        }
    }


    override fun onStart() {
        super.onStart()

        // Works like SplashyActivity.onStart but with the "main_back_after_" prefix; clearing the
        // shared flag means only one activity logs a given return.
        if (SplashyActivity.returnedFromBackNav) {
            val eventName =
                "main_back_after_" + SplashyActivity.backClickSource + "_click"
            try {
                FirebaseAnalytics.getInstance(this).a(
                    Bundle(),
                    eventName.trim()
                )
            } catch (_: Exception) {
            }
            SplashyActivity.returnedFromBackNav = false
        }
    }

}
