/*
 * Lets the user pick an app language, then routes onward. On first run it goes to onboarding,
 * after a change to the main screen, and when nothing changed back to the caller. The chosen code
 * and name are stored in settings prefs under language_code and language_name. Whether the screen
 * was opened from the splash is read once in onCreate into fromSplash, and it changes both the ad
 * preload and the routing in onLanguageSelected. onStart logs a pending splash-back analytics
 * event once and clears its flag.
 */
package com.caltabex.cleaner.ui.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.LanguageAdapter
import ads.AdType
import base.BaseActivity
import com.caltabex.cleaner.ui.activities.home.MainActivity
import com.caltabex.cleaner.ui.onboarding.OnboardingActivity
import com.caltabex.photos.cleaner.files.remover.R
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import databinding.LanguageBinding
import extensions.goNext
import extensions.logBegin
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LanguageActivity : BaseActivity() {

    @Inject
    lateinit var scope: CoroutineScope

    private val binding by lazy {
        LanguageBinding.inflate(layoutInflater)
    }

    private var languageAdapter: LanguageAdapter? = null

    private var fromSplash = false

    /**
     * Back leaves without saving a language. The true argument takes the branch that only routes
     * to onboarding on first run, or finishes.
     */
    override fun handleBackPressed() {
        onLanguageSelected(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logScreen("languageScreen", "LanguageActivity")
        super.onCreate(savedInstanceState)
        val root = binding.root
        setContentView(root)
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Read from the launching intent; false when the extra or the intent is missing.
        fromSplash = intent?.getBooleanExtra("isFromSplash", false) ?: false

        with(binding) {
            if (settings.isNightMode()) {
                tvTitle.setTextColor(Color.WHITE)
                btnBack.setColorFilter(Color.WHITE)
            }

            // The onboarding native ad is requested only when onboarding will follow: on first
            // run, and only when opened from the splash.
            if (settings.isFirstTime() && fromSplash) {
                adsManager.loadAd(activity, AdType.NATIVE, "NATIVE_ONBOARDING_KEY", "onboarding")
            }

            rvLanguage.layoutManager = LinearLayoutManager(activity)

            edtSearchLanguage.background = null

            // The adapter is created inside the injected scope, so languageAdapter stays null
            // until this coroutine runs. onLanguageSelected returns early in that case.
            scope.launch {
                languageAdapter = LanguageAdapter()
                rvLanguage.adapter = languageAdapter
            }

            if (settings.isNightMode()) {
                root.setBackgroundColor(
                    ContextCompat.getColor(
                        this@LanguageActivity, R.color.dark_color_bg_screen
                    )
                )
                rvFrameLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        this@LanguageActivity, R.color.dark_color_bg_screen
                    )
                )
                clSearchBar.background = ContextCompat.getDrawable(
                    this@LanguageActivity, R.drawable.bg_dark
                )
                edtSearchLanguage.setTextColor(
                    ContextCompat.getColor(this@LanguageActivity, R.color.white)
                )
                edtSearchLanguage.setHintTextColor(
                    ContextCompat.getColor(this@LanguageActivity, R.color.color_txt_gray)
                )
            }
            btnContinue.visibility = View.VISIBLE
            btnContinue.setOnClickListener {
                onLanguageSelected(false)
            }
            tvTitle.text = getString(R.string.language)
            // On first run the back arrow is hidden, though the system back still reaches
            // handleBackPressed.
            if (settings.isFirstTime()) {
                btnBack.visibility = View.GONE
            } else {
                btnBack.visibility = View.VISIBLE
            }
            btnBack.setOnClickListener {
                onLanguageSelected(fromSplash = true)
            }

            // Keep the list clear of the continue button once the layout is measured
            root.viewTreeObserver.addOnGlobalLayoutListener {
                // The listener is never removed, so the padding is reapplied on every layout pass
                // and follows the button's measured height.
                rvLanguage.setPadding(
                    0,
                    0,
                    0,
                    btnContinue.measuredHeight
                )
            }
        }
    }

    private fun onLanguageSelected(fromSplash: Boolean) {
        if (!fromSplash) {
            val selectedLanguage = languageAdapter?.getSelectedLanguage() ?: return
            val name = selectedLanguage.name
            val languageCode = selectedLanguage.code
            if (settings.prefs.getString("language_code", "en") == languageCode && !this@LanguageActivity.fromSplash) {
                if (settings.isFirstTime()) {
                    startActivity(Intent(this, OnboardingActivity::class.java))
                    finish()
                    return
                }
                if (this@LanguageActivity.fromSplash) {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                    return
                }
                finish()
                return
            }
            logBegin("SelectLanguage_$name")
            // The code saved here is what the comparison above reads back next time; the name is
            // stored alongside it.
            settings.editor.putString("language_code", languageCode).apply()
            settings.editor.putString("language_name", name).apply()
            if (settings.isFirstTime()) {
                goNext(OnboardingActivity::class.java)
                return
            }
            goNext(MainActivity::class.java) { finishActivity = true }
            return
        }
        // Back path: first run still has to pass through onboarding, and otherwise the screen just
        // closes.
        if (settings.isFirstTime()) {
            startActivity(Intent(this, OnboardingActivity::class.java))
            finish()
            return
        }
        finish()
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared outside the try, so the event is logged at most once per pending
        // flag even if analytics throws.
        if (SplashyActivity.splashBackPending) {
            val eventName = "splash_back_after_${SplashyActivity.splashBackSource}_click"
            try {
                val trimmedName = eventName.trim()
                if (trimmedName.isNotEmpty()) {
                    FirebaseAnalytics.getInstance(this).logEvent(trimmedName, Bundle())
                }
            } catch (e: Exception) {
                // analytics failures are ignored
            }
            SplashyActivity.splashBackPending = false
        }
    }
}
