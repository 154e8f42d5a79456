/*
 * Shows the outcome of a compression run. The original and compressed byte totals arrive as intent
 * extras, and the items come from the shared resultItems list, which is filled before this screen
 * starts. onCreate does everything in one pass: insets, theme colours, the two sizes and a
 * horizontal strip, then the arrow and button listeners, and both buttons simply finish the
 * screen.
 */
package com.caltabex.cleaner.ui.activities.compressor

import adapters.CompressResultAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import base.InjectionListener
import databinding.ActivityCompressResultBinding
import helpers.onCompressResultShown
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.MediaItem
import prefs.AppPreferences
import utils.AppUtils

class CompressResultActivity : BaseActivity(2) {
    companion object {
        /**
         * Companion list shared by every instance. CompressingActivity clears and refills it
         * before starting this screen, and onCreate hands this same list object to the adapter.
         */
        val resultItems = ArrayList<MediaItem>()
    }

    init {
        injected = false
        // Registered in init, before any context exists, so the listener runs when the context
        // first becomes available, ahead of onCreate.
        addOnContextAvailableListener(InjectionListener(this, 26))
    }

    private val bindingLazy = lazy { ActivityCompressResultBinding.inflate(layoutInflater) }
    private val resultAdapter = lazy { CompressResultAdapter() }
    lateinit var preferences: AppPreferences

    private fun getBinding(): ActivityCompressResultBinding = bindingLazy.value
    lateinit var scope: CoroutineScope
    var compressType = 1991

    override fun onCreate(savedInstanceState: Bundle?) {
        logScreen("compress_result", CompressResultActivity::class.java.simpleName)
        super.onCreate(savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Padding is 12 px at the sides, the top inset plus 12 and the bottom inset plus 24; a
            // 48 px bottom inset gives 72.
            view.setPadding(12, systemBars.top + 12, 12, systemBars.bottom + 24)
            insets
        }
        setContentView(getBinding().root)
        val binding = getBinding()
        if (themePrefs().isDarkMode()) {
            getBinding().root.setBackgroundColor(ContextCompat.getColor(this, com.caltabex.photos.cleaner.files.remover.R.color.dark_color_bg_screen))
            binding.titleText.setTextColor(Color.WHITE)
            binding.actualSizeText.setTextColor(
                Color.WHITE
            )
        }
        // Bundle.getInt returns 0 for a missing key, so 1991 is used only when the intent carries
        // no extras at all.
        compressType = intent?.extras?.getInt("compressType") ?: 1991
        val actualSize = intent?.getLongExtra("actualSize", 0L) ?: 0L
        val compressSize = intent?.getLongExtra("compressSize", 0L) ?: 0L
        // Launched in lifecycleScope, so the call is cancelled if the screen is destroyed first.
        lifecycleScope.launch { onCompressResultShown(this@CompressResultActivity) }
        binding.actualSizeText.text = AppUtils.formatSize(actualSize)
        binding.compressedSizeText.text = AppUtils.formatSize(compressSize)
        hostActivity()
        binding.resultRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.resultRecyclerView.adapter = resultAdapter.value
        resultAdapter.value.items = resultItems
        resultAdapter.value.notifyDataSetChanged()
        // The arrows change visibility only for more than three items; each click below scrolls
        // the strip 260 px left or right.
        if (resultItems.size > 3) {
            binding.nextArrow.visibility = View.VISIBLE
            binding.previousArrow.visibility = View.VISIBLE
        }
        binding.resultRecyclerView.scrollToPosition(0)
        binding.nextArrow.setOnClickListener {
            binding.resultRecyclerView.smoothScrollBy(260, 0)
        }
        binding.previousArrow.setOnClickListener {
            binding.resultRecyclerView.smoothScrollBy(-260, 0)
        }
        binding.closeButton.setOnClickListener {
            finish()
        }
        binding.doneButton.setOnClickListener {
            finish()
        }
    }
}
