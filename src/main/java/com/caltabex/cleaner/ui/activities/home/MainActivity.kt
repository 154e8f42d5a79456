/*
 * Hosts the home screen. onCreate inflates the layout, pads it by the system-bar insets and resets
 * the scan-mode preference flags. It then starts ad, subscription and billing setup, places a
 * HomeFragment in the container and wires the settings, theme and exit buttons. applyThemeColors
 * repaints the bars, icons and title from preference.isDarkMode(); it runs at the end of onCreate,
 * after each theme toggle and whenever activityLauncher returns. Process-wide setup on AppClass is
 * gated by its initialized and allowAppOpenAd flags, and onStart reports a pending return from
 * SplashyActivity once, then clears the flag.
 */
package com.caltabex.cleaner.ui.activities.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.commit
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import b9.BaseActivity
import com.caltabex.cleaner.AppClass
import com.caltabex.cleaner.ui.activities.SplashyActivity
import com.caltabex.photos.cleaner.files.remover.R
import com.google.firebase.analytics.FirebaseAnalytics
import d9.HomeFragment
import dagger.hilt.android.AndroidEntryPoint
import g5.PurchaseListener
import javax.inject.Inject
import k8.ActivityMainBinding
import kotlinx.coroutines.launch
import m9.SubscriptionViewModel
import pc.SdkInitializer
import q5.PurchaseCallback
import q9.FetchHelper
import y6.MainActivityHelper
import y7.AppConfig

@AndroidEntryPoint
class MainActivity : BaseActivity(1) {

  @Inject
  lateinit var fetchHelper: FetchHelper

  @Inject
  lateinit var mainActivityHelper: MainActivityHelper

  /**
   * Assigned only inside onCreate, so reading it before onCreate runs throws
   * UninitializedPropertyAccessException.
   */
  lateinit var purchaseLauncher: ActivityResultLauncher<Intent>

  val binding: ActivityMainBinding by lazy { ActivityMainBinding.inflate(layoutInflater) }

  /**
   * Registered at construction, so it is valid before the activity starts; every result, whatever
   * its code, triggers a theme repaint.
   */
  val activityLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { applyThemeColors() }

  val viewModel: SubscriptionViewModel by viewModels()

  /**
   * The callback is empty, so granting or denying the permission changes nothing on this screen.
   */
  val notificationPermissionLauncher =
    registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

  /**
   * Also reached from the exit button. finishAffinity closes every activity in this task, not just
   * this one.
   */
  override fun handleBackPressed() {
    nativeAdsManager.loadNativeAd(activity, AppConfig.exitNativeAd, "KEY_NATIVE_EXIT_APP", "on_exit")
    activity.lifecycleScope.launch {
      finishAffinity()
    }
  }

  fun setScanTitle() {
    binding.tvTitle.text = getString(R.string.duplicate_scan)
  }

  /**
   * Each branch sets every view it touches, so repeated toggles leave no colour from the other
   * mode. The theme icon shows the mode a tap would switch to: light_mode while dark, night_mode
   * while light.
   */
  fun applyThemeColors() {
    val binding = this.binding
    if (preference.isDarkMode()) {
      binding.mainContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_color_bg_screen))
      binding.topBar.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_color_bg_screen))
      binding.ivTheme.setImageResource(R.drawable.light_mode)
      binding.ivTheme.setColorFilter(Color.WHITE)
      binding.ivSettings.setColorFilter(Color.WHITE)
      binding.tvTitle.setTextColor(Color.WHITE)
      binding.bottomBar.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_color_bg_screen))
    } else {
      binding.mainContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.light_color_bg_screen))
      binding.topBar.setBackgroundColor(ContextCompat.getColor(this, R.color.new_blue_color))
      binding.ivTheme.setImageResource(R.drawable.night_mode)
      binding.bottomBar.setBackgroundColor(ContextCompat.getColor(this, R.color.light_color_bg_screen))
      binding.ivTheme.setColorFilter(ContextCompat.getColor(this, R.color.black_txt))
      binding.ivSettings.setColorFilter(ContextCompat.getColor(this, R.color.black_txt))
      binding.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.black_txt))
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    logScreen("main", "MainActivity")
    super.onCreate(savedInstanceState)
    val root = binding.root
    setContentView(root)
    // Pads the root by the status and navigation bar insets so content is not drawn beneath them,
    // and returns the insets unconsumed so child views still receive them.
    ViewCompat.setOnApplyWindowInsetsListener(root) { rootView, insets ->
      val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
      rootView.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
      insets
    }

    // Purchased users and offline sessions skip both the exit-ad preload and the subscription
    // status load.
    if (!AppConfig.isPurchased && networkHelper.isConnected()) {
      lifecycleScope.launch {
        nativeAdsManager.preloadNativeAd(this@MainActivity, AppConfig.exitNativeAd, "KEY_NATIVE_EXIT_APP")
      }
      viewModel.viewModelScope.launch {
        viewModel.loadSubscriptionStatus()
      }
    }
    // All three scan-mode flags are reset to false on every creation, each through its own apply.
    preference.editor
      .putBoolean("isScanSameSize", false)
      .apply()
    preference.editor
      .putBoolean("isScanSameName", false)
      .apply()
    preference.editor
      .putBoolean("isScanSameContent", false)
      .apply()
    preference.sharedPreferences
      .edit()
      .putBoolean("isFirstTime", false)
      .apply()
    fetchHelper.fetchData()
    try {
      // The name is trimmed and skipped if empty, and any exception is swallowed so analytics
      // cannot abort onCreate.
      val event = "Main_Launched".trim()
      if (event.length > 0) {
        FirebaseAnalytics.getInstance(this).a(Bundle(), event)
      }
    } catch (e: Exception) {
    }

    // The cast throws if the application instance is not an AppClass. initialized is set before
    // either call, so a failure is only printed and never retried on later creations.
    val appClass = AppClass.instance as AppClass
    if (!appClass.initialized) {
      appClass.initialized = true
      try {
        appClass.registerActivityLifecycleCallbacks(appClass)
      } catch (e: Exception) {
        e.printStackTrace()
      }
      try {
        SdkInitializer.initialize(appClass)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    // allowAppOpenAd is set before the observer is added, so the app-open manager is registered on
    // the process lifecycle only while the flag was false, even if addObserver throws.
    if (AppConfig.isAppOpenEnabled && !appClass.allowAppOpenAd) {
      appClass.allowAppOpenAd = true
      val appOpenManager = appClass.appOpenManager
      appOpenManager.appClass = appClass
      try {
        ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenManager)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    val binding = this.binding

    // allowStateLoss keeps the commit from throwing once state is saved; replace swaps any
    // fragment restored on recreation for a fresh HomeFragment.
    supportFragmentManager.commit(allowStateLoss = true) {
      replace(R.id.fragmentContainerView, HomeFragment())
    }
    setScanTitle()
    binding.ivSettings.setOnClickListener {
      startActivity(Intent(this, SettingsActivity::class.java))
    }
    binding.ivTheme.setOnClickListener {
      preference.setDarkMode(!preference.isDarkMode())
      applyThemeColors()
    }
    binding.ivExit.setOnClickListener {
      handleBackPressed()
    }
    // Registration happens in onCreate, before the activity reaches STARTED, and any result
    // rebuilds the whole activity through recreate().
    purchaseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { recreate() }

    val productsPurchaseHelper = productsPurchaseHelper
    productsPurchaseHelper.clear = PurchaseListener(this)
    productsPurchaseHelper.update = PurchaseCallback(this, 4)
    // Query right away when billing is ready, otherwise connect first
    if (productsPurchaseHelper.isConnected) {
      productsPurchaseHelper.queryProducts()
    } else {
      productsPurchaseHelper.startConnection()
    }
    applyThemeColors()
    try {
      // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices are never
      // prompted; on newer ones the request repeats on each creation until it is granted.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS,
          ) != PackageManager.PERMISSION_GRANTED
        ) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(
              Manifest.permission.POST_NOTIFICATIONS,
            )
          }
        }
      }
    } catch (e: Exception) {
    }
  }

  override fun onStart() {
    super.onStart()
    // When set, the event name embeds the splash source: a source of "home" yields
    // "main_back_after_home_click". The flag is cleared even if logging fails, so each pending
    // return is reported once.
    if (SplashyActivity.splashBackPending) {
      val name = "main_back_after_" + SplashyActivity.splashBackSource + "_click"
      try {
        val event = name.trim()
        if (event.length > 0) {
          FirebaseAnalytics.getInstance(this).a(Bundle(), event)
        }
      } catch (e: Exception) {
      }
      SplashyActivity.splashBackPending = false
    }
  }
}
