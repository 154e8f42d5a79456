/*
 * Shows the settings screen. It inflates the layout, pads it by the system-bar insets, writes
 * isFirstTime as false and records a screen event. When dark mode is on it tints the toolbar,
 * background, title and back icon, then places a SettingsFragment in the container. Back press and
 * the back icon both just finish the activity.
 */
package com.caltabex.cleaner.ui.activities.home

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.commit
import com.caltabex.photos.cleaner.files.remover.R
import com.google.firebase.analytics.FirebaseAnalytics
import d9.SettingsFragment
import dagger.hilt.android.AndroidEntryPoint
import i8.BaseActivity
import k8.ActivitySettingsBinding

@AndroidEntryPoint
class SettingsActivity : BaseActivity() {

  val binding: ActivitySettingsBinding by lazy { ActivitySettingsBinding.inflate(layoutInflater) }

  override fun handleBackPressed() {
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    logScreen("settings", "SettingActivity")
    super.onCreate(savedInstanceState)
    val root = this.binding.root
    setContentView(root)
    ViewCompat.setOnApplyWindowInsetsListener(root) { rootView, insets ->
      val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
      rootView.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
      insets
    }

    preference.sharedPreferences
      .edit()
      .putBoolean("isFirstTime", false)
      .apply()
    try {
      val event = "Main_Settings".trim()
      if (event.length > 0) {
        FirebaseAnalytics.getInstance(this).a(Bundle(), event)
      }
    } catch (e: Exception) {
    }

    val binding = this.binding
    // Colours change only in dark mode; in light mode the layout keeps its own colours. The
    // preference is read once, so a later toggle shows here only when the activity is next
    // created.
    if (preference.isDarkMode()) {
      binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_color_bg_screen))
      binding.mainLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_color_bg_screen))
      binding.tvTitle.setTextColor(Color.WHITE)
      binding.ivBack.setColorFilter(Color.WHITE)
    }
    val mainLayout = binding.mainLayout
    binding.ivBack.setOnClickListener { finish() }

    binding.tvTitle.text = getString(R.string.settings)

    // allowStateLoss avoids an exception after state is saved, and replace swaps any restored
    // fragment for a new SettingsFragment.
    supportFragmentManager.commit(allowStateLoss = true) {
      replace(R.id.fragmentContainerView, SettingsFragment())
    }
  }
}
