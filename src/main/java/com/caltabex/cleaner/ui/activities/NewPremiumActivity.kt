/*
 * Shows the premium screen on top of the billing base activity and applies night-mode colors to
 * its texts and icons. handleBackPressed finishes the screen. btnPremium dispatches a back press
 * through onBackPressedDispatcher and has no handler of its own.
 */
package com.caltabex.cleaner.ui.activities

import android.graphics.Color
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.caltabex.photos.cleaner.files.remover.R
import core.BaseBillingActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.NewPremiumBinding

@AndroidEntryPoint
class NewPremiumActivity : BaseBillingActivity() {

    private val binding by lazy {
        NewPremiumBinding.inflate(layoutInflater)
    }

    override fun handleBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = binding.root
        setContentView(root)
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        with(binding) {
            if (settings.isNightMode()) {
                // The background is set from a color resource, the same dark color the other
                // screens use.
                root.setBackgroundResource(R.color.dark_color_bg_screen)
                tvTitle.setTextColor(Color.WHITE)
                tvSave.setTextColor(Color.WHITE)
                tvAdsAllow.setTextColor(Color.WHITE)
                tvPrice.setTextColor(Color.WHITE)
                tvPaisa.setTextColor(Color.WHITE)
                btnPremium.setTextColor(Color.WHITE)
                ivClose.setColorFilter(Color.WHITE)
                ivDollar.setColorFilter(Color.WHITE)
            }
            // The button only dispatches a back press, the same route as the system back gesture.
            btnPremium.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
