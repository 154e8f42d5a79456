/*
 * Sets up the home screen. On creation it clears the first-launch flag and runs one-time ad SDK
 * and app-open ad setup, guarded by flags on the application object. It then fills a pager with a
 * single home tab, wires the tab and toolbar clicks, registers a permission launcher, connects the
 * purchase helper and applies theme colors. Both coloring methods read the dark-mode preference on
 * each call, and updateTabColors runs again through the page change callback. Back presses reach
 * handleBack, which returns the pager to page 0, or on page 0 shows an exit sheet that starts out
 * non-cancelable.
 */
package com.caltabex.cleaner.activities.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.core.graphics.toColorInt
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.viewbinding.ViewBindings

import sheets.ExitDialogHolder

import com.caltabex.cleaner.AppClass
import com.caltabex.cleaner.ads.openAd.AppOpenManager
import com.caltabex.cleaner.viewmodel.IgnoreFolderViewModel
import com.caltabex.photos.cleaner.files.remover.R
import com.google.android.gms.ads.MobileAds

import androidx.activity.result.contract.ActivityResultContracts.RequestPermission

import billing.ProductsPurchaseHelper

import databinding.MainBinding

import flags.ExitFlag

import helpers.ActivityHelper

import listeners.ExitClickListener

import observers.LambdaObserver

import analytics.AnalyticsLogger

import dialogs.ExitSheetDialog

import common.BaseActivity
import common.ExitAdLoader
import common.ExitDismissListener
import common.NavClickListener
import common.ProductsCallback
import common.TabClickListener

import fragments.HomeTabFragment

import startup.AdsInitializer

import adapters.HomePagerAdapter

import pager.PageChangeCallback

import navigation.FolderObserver

import config.AppFlags

import results.ResultCallback

class MainActivity2 : BaseActivity(0) {
    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var resultLauncher: ActivityResultLauncher<*>
    /**
     * It is read right after super.onCreate, so it must be assigned by that point or the lateinit
     * access throws.
     */
    lateinit var binding: MainBinding
    var adManager: ActivityHelper? = null

    companion object {
        /**
         * Page index highlighted when the screen opens; JvmField makes it a plain static field for
         * Java callers.
         */
        @JvmField
        val DEFAULT_TAB = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so they already hold these values while the base onCreate
        // runs.
        className = "main"
        isClassName = "MainActivity"

        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        prefs().preferences.edit().putBoolean("isFirstTime", false).apply()
        AnalyticsLogger.logEvent(this, "Main_Launched")
        val appClass = AppClass.appContext as AppClass
        // adsInitialized lives on the application object, so this block runs once per process even
        // if the activity is recreated. The flag is set first, so a step that throws below is not
        // retried.
        if (!appClass.adsInitialized) {
            appClass.adsInitialized = true
            try {
                appClass.registerActivityLifecycleCallbacks(appClass)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                AdsInitializer.initialize(appClass)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Failures of the ads SDK are ignored
            try {
                // Linkage errors are caught as well as exceptions, so a missing or mismatched ads
                // library does not crash the screen.
                MobileAds.initialize(appClass)
            } catch (e: Exception) {
            } catch (e: NoSuchMethodError) {
            } catch (e: NoClassDefFoundError) {
            }
        }
        // The manager gets the application before it starts observing the process lifecycle, and
        // then it prefetches an ad; appOpenObserved keeps this to once per process.
        if (AppFlags.appOpenEnabled && !appClass.appOpenObserved) {
            appClass.appOpenObserved = true
            val appOpenManager: AppOpenManager = appClass.appOpenManager
            appOpenManager.application = appClass
            try {
                ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenManager)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            appClass.appOpenManager.fetchAd()
        }


        // The adapter gets one fragment, so the pager has a single page, index 0.
        val adapter = HomePagerAdapter(hostActivity())
        adapter.addFragment(HomeTabFragment(), "")

        binding.apply {
            tabMore.visibility = View.GONE
            tabMoreText.visibility = View.GONE



            pager.adapter = adapter
            // Swiping is off, so pages change only from code, such as handleBack.
            pager.isUserInputEnabled = false
            // Highlights the default tab up front; later changes go through the callback below,
            // which is handed updateTabColors.
            updateTabColors(DEFAULT_TAB)

            pager.registerOnPageChangeCallback(PageChangeCallback(4, this@MainActivity2::updateTabColors))

            // Setup click listeners
            tabMore.setOnClickListener(TabClickListener(binding, 0))
            tabMoreText.setOnClickListener(TabClickListener(binding, 1))
            topbarIcon.setOnClickListener(NavClickListener(this@MainActivity2, 0))
            btnTheme.setOnClickListener(NavClickListener(this@MainActivity2, 1))
            topbarButton.setOnClickListener(NavClickListener(this@MainActivity2, 2))
            backNavIcon.setOnClickListener(NavClickListener(this@MainActivity2, 3))

        }
        resultLauncher = registerForActivityResult(
            RequestPermission(), ResultCallback(23, this)
        )
        val purchaseHelper: ProductsPurchaseHelper = productsPurchaseHelper
        val productsCallback = ProductsCallback(this)
        val purchaseCallback = ProductsCallback(this)
        // Both listeners are set before querying or connecting, so results from either call have a
        // receiver.
        purchaseHelper.productsListener = productsCallback
        purchaseHelper.purchaseListener = purchaseCallback
        // If the connection is ready, products are queried now; otherwise connecting starts first.
        if (purchaseHelper.isReady) {
            purchaseHelper.queryProducts()
        } else {
            purchaseHelper.startConnection()
        }

        applyThemeColors()

        (viewModelLazy.value as IgnoreFolderViewModel).ignoredFolders.observe(this, LambdaObserver(1, FolderObserver.INSTANCE))
    }


    /**
     * Colors the bars and layouts from the dark-mode preference and picks the theme icon for the
     * mode to switch to. In light mode the top bar and layout get #407BFF, the scroll area and
     * bottom nav #FFFFFF, and the toolbar icons and title are tinted white. In dark mode that tint
     * is left as it is.
     */
    fun applyThemeColors() {
        binding.apply {
            val isDarkMode = prefs().isDarkMode()

            val topbarColor = if (isDarkMode) "#0A0E21" else "#FFFFFF"
            val bottomColor = if (isDarkMode) "#0D1426" else "#407BFF"
            val scrcolor = if (isDarkMode) "#0A0E21" else "#FFFFFF"

            topbar.setBackgroundColor(bottomColor.toColorInt())
            scr.setBackgroundColor(scrcolor.toColorInt())
            newisLayout.setBackgroundColor(bottomColor.toColorInt())
            btnTheme.setImageResource(if (isDarkMode) R.drawable.light_mode else R.drawable.night_mode)
            bottomNav.setBackgroundColor(topbarColor.toColorInt())
            if (!isDarkMode) {
                btnTheme.setColorFilter("#FFFFFF".toColorInt())
                topbarIcon.setColorFilter("#FFFFFF".toColorInt())
                backNavIcon.setColorFilter("#FFFFFF".toColorInt())
                topbarTitle.setTextColor("#FFFFFF".toColorInt())
            }
        }
    }

    /**
     * Sets both tabs to the inactive color, then recolors only the selected one and sets the
     * title. For example, in dark mode position 1 gives a home tab of #ADADAD, a more tab of
     * #FFFFFF and the more-tools title. Any other position leaves both tabs inactive and the title
     * unchanged.
     */
    fun updateTabColors(selectedPosition: Int) {
        binding.apply {
            val isDarkMode = prefs().isDarkMode()
            val inactiveColor = if (isDarkMode) "#ADADAD" else "#919A9D"
            val activeColor = if (isDarkMode) "#FFFFFF" else "#4881FF"
            homeText.setTextColor(inactiveColor.toColorInt())
            moreNavText.setTextColor(inactiveColor.toColorInt())

            homeImg.setColorFilter(inactiveColor.toColorInt())
            moreNavIcon.setColorFilter(inactiveColor.toColorInt())





            when (selectedPosition) {
                0 -> {
                    homeText.setTextColor(activeColor.toColorInt())
                    homeImg.setColorFilter(activeColor.toColorInt())
                    topbarTitle.setText(getString(R.string.duplicate_scan))
                }
                1 -> {
                    moreNavText.setTextColor(activeColor.toColorInt())
                    moreNavIcon.setColorFilter(activeColor.toColorInt())
                    topbarTitle.setText(getString(R.string.more_tools))
                }

            }
        }
    }

    override fun handleBack() {
        if (binding.pager.currentItem == 0) {
            val view = layoutInflater.inflate(R.layout.bottom_sheet_exit, null, false)

            // Bind the exit sheet views, failing on a missing one
            var missingId = R.id.adFrame
            val adFrame = ViewBindings.findChildViewById<LinearLayout>(view, R.id.adFrame)
            if (adFrame != null) {
                // The cast throws ClassCastException if the layout root is not a LinearLayout.
                val rootLayout = view as LinearLayout
                missingId = R.id.tv_time
                val tvTime = ViewBindings.findChildViewById<TextView>(view, R.id.tv_time)
                if (tvTime != null) {
                    val binding = ExitDialogHolder(rootLayout, adFrame, rootLayout, tvTime, 9)
                    // A view that already has a parent cannot be added again, so it is detached
                    // before setContentView below.
                    if (binding.root.parent != null) {
                        (binding.root.parent as ViewGroup).removeAllViews()
                    }
                    val bottomSheetDialog = ExitSheetDialog(hostActivity())
                    bottomSheetDialog.window?.setDimAmount(1.0f)
                    bottomSheetDialog.expandFully = true
                    // Starts non-cancelable; back and outside taps close it only after a branch
                    // below makes it cancelable.
                    bottomSheetDialog.setCancelable(false)
                    bottomSheetDialog.setCanceledOnTouchOutside(false)

                    // The same object goes to the ad loader and to the exit click listener, so
                    // both see one canExit value.
                    val state = ExitFlag()

                    // For example, a premium user or no network gives false, and exit is allowed
                    // at once.
                    val showBanner = !prefs().isPremium() && networkHelper().isNetworkAvailable() && AppFlags.nativeExitEnabled

                    if (!showBanner) {
                        // Premium, offline or ad turned off → allow immediate exit
                        state.canExit = true
                        binding.tvTime.text = getString(R.string.tap_to_exit)
                        bottomSheetDialog.setCancelable(true)
                        bottomSheetDialog.setCanceledOnTouchOutside(true)
                    } else {
                        try {
                            // If starting the loader throws, the sheet falls back to the same
                            // immediate-exit state as the no-ad branch.
                            ExitAdLoader(binding, state, bottomSheetDialog, this).start()
                        } catch (ex: Exception) {
                            state.canExit = true
                            binding.tvTime.text = getString(R.string.tap_to_exit)
                            bottomSheetDialog.setCancelable(true)
                            bottomSheetDialog.setCanceledOnTouchOutside(true)
                        }
                    }

                    binding.tvTime.setOnClickListener(ExitClickListener(state, this, bottomSheetDialog, 4))

                    binding.root.setBackgroundColor(Color.WHITE)

                    bottomSheetDialog.setOnDismissListener(ExitDismissListener(this))

                    // Runs after whichever branch ran above; it is passed only the
                    // nativeExitEnabled flag, not the premium or network result.
                    loadNativeAd("NATIVE_EXIT", AppFlags.nativeExitEnabled, binding.adFrame, R.layout.native_admob_full_large_cta_bottom)

                    bottomSheetDialog.setContentView(binding.root)
                    bottomSheetDialog.show()
                    AnalyticsLogger.logEvent(this, "exit_dialog_show")
                    // Returning here skips the throw, which is reached only when a lookup failed.
                    return
                }
            }
            // For example, if tv_time is absent, missingId is R.id.tv_time and the message carries
            // that resource's name.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        else {
            // On any other page, back returns to page 0 instead of showing the sheet.
            binding.pager.setCurrentItem(0)
        }
    }


}
