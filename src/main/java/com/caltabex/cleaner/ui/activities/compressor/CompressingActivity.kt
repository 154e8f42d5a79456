/*
 * Lets the user pick a compression quality for the media in the shared selectedItems list and then
 * processes the items one at a time. onCreate configures the screen from the compressType extra:
 * photo mode gets a 0–100 quality bar and video mode a 0–4 bar. The compress button shows the
 * progress overlay and calls compressItem. Each compressItem call advances currentIndex, launches
 * work for that item through s8.b_2.b and returns; once the index passes the end, it fills
 * CompressResultActivity.resultItems and opens that screen. isCancelled, set on back or destroy,
 * keeps any further item from starting.
 */
package com.caltabex.cleaner.ui.activities.compressor

import adapters.MediaAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import base.InjectionListener
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.ActivityCompressingBinding
import databinding.DialogCancelSearchBinding
import helpers.appendTotalSize
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listeners.QualitySeekBarListener
import listeners.VideoCompressListener
import model.MediaItem
import prefs.AppPreferences
import utils.AppUtils
import java.io.File

class CompressingActivity : BaseActivity(3) {
    init {
        injected = false
        addOnContextAvailableListener(InjectionListener(this, 27))
    }

    lateinit var preferences: AppPreferences
    lateinit var scope: CoroutineScope
    private val bindingLazy = lazy { ActivityCompressingBinding.inflate(layoutInflater) }
    private val adapterLazy = lazy { MediaAdapter() }
    fun getAdapter(): MediaAdapter = adapterLazy.value

    fun getBinding(): ActivityCompressingBinding = bindingLazy.value

    companion object {
        /**
         * Shared across instances. onCreate displays, counts and compresses whatever this list
         * holds, so it must contain the selection before this screen is created.
         */
        var selectedItems: ArrayList<MediaItem> = ArrayList()
    }

    var isReady: Boolean = false
    /**
     * Read at the start of each non-final compressItem call and before the result screen is
     * opened.
     */
    var isCancelled: Boolean = false
    /**
     * Sent to the result screen as actualSize, and compressedSize as compressSize; nothing in this
     * file adds to either value.
     */
    var originalSize: Long = 0
    var compressedSize: Long = 0
    var compressType = 1991
    var autoCompressMode = true
    var cancelDialog: Dialog? = null
    var mediaType: String = ""
    /**
     * Starts at -1 because compressItem increments it before use, so the first call handles index
     * 0.
     */
    var currentIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        logScreen("compress_media", "CompressImagesActivity")
        // Keeps the display on while items are processed; onDestroy clears the flag again.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(12, systemBars.top + 12, 12, systemBars.bottom + 24)
            insets
        }
        setContentView(getBinding().root)

        if (themePrefs().isDarkMode()) {
            getBinding().apply {
                compressInProgress.setBackgroundColor(Color.parseColor("#0A0E21"))
                root.setBackgroundColor(ContextCompat.getColor(this@CompressingActivity, com.caltabex.photos.cleaner.files.remover.R.color.dark_color_bg_screen))
                bottomLayout.setBackgroundColor(ContextCompat.getColor(this@CompressingActivity, com.caltabex.photos.cleaner.files.remover.R.color.dark_color_bg_screen))
                titleText.setTextColor(Color.WHITE)
                backButton.setColorFilter(Color.WHITE)
                compressModeTitle.setTextColor(Color.WHITE)
                selectionText.setTextColor(Color.WHITE)
                qualityTitle.setTextColor(Color.WHITE)
                autoModeText.setTextColor(Color.WHITE)
                specificSizeText.setTextColor(Color.WHITE)
                nextArrow.setColorFilter(Color.WHITE)
                previousArrow.setColorFilter(Color.WHITE)
            }

        }
        compressType = intent?.extras?.getInt("compressType") ?: 1991
        compressType = intent?.extras?.getInt("compressType") ?: 1991
        getBinding().apply {
            val backArrow = backButton
            val title = titleText
            val mainRv = mediaRecyclerView
            val forwardSeek = nextArrow
            val backSeek = previousArrow
            val quality = qualitySeekBar
            backArrow.setOnClickListener { finish() }
            quality.setOnSeekBarChangeListener(QualitySeekBarListener())
            // Photo mode uses a 0–100 bar starting at 75. Any other type is video, with a 0–4 bar
            // starting at 3, which compressItem maps to LOW.
            if (compressType == 1991) {
                mediaType = "Photo"
                title.text = getString(com.caltabex.photos.cleaner.files.remover.R.string.photo_compressor)
                quality.max = 100
                quality.progress = 75
            } else {
                mediaType = "Video"
                title.text = getString(com.caltabex.photos.cleaner.files.remover.R.string.video_compressor)
                lowQualityText.text = getString(com.caltabex.photos.cleaner.files.remover.R.string.low_quality)
                highQualityText.text = getString(com.caltabex.photos.cleaner.files.remover.R.string.high_quality)
                quality.max = 4
                quality.progress = 3
            }
            updateResultText(selectedItems)
            hostActivity()

            // One-row horizontal grid with reverseLayout set to true, so items are laid out from
            // the end instead of the start.
            mainRv.layoutManager = androidx.recyclerview.widget.GridLayoutManager(
                this@CompressingActivity,
                1,
                RecyclerView.HORIZONTAL,
                true
            )
            getAdapter().isCompressList =
                true
            getAdapter().isCompressType = true
            // Item clicks are ignored on this screen.
            getAdapter().click = { items, item, _ -> }
            mainRv.adapter = getAdapter()
            getAdapter().setItems(selectedItems)
            // With one item or none, the arrows are faded to 30% alpha and disabled.
            if (selectedItems.size > 1) {
                backSeek.isClickable = true
                forwardSeek.isClickable = true
                backSeek.visibility = View.VISIBLE
                forwardSeek.visibility = View.VISIBLE
            } else {
                backSeek.alpha = 0.3f
                forwardSeek.alpha = 0.3f
                // Disabled rather than unclickable, since the click listeners set below make a view
                // clickable again.
                backSeek.isEnabled = false
                forwardSeek.isEnabled = false
            }
            // Tapping the header only refreshes the views for the current mode without switching
            // it.
            compressModeLayout.setOnClickListener {
                updateCompressMode()
            }
            autoModeLayout.setOnClickListener {
                autoCompressMode = true
                updateCompressMode()
            }
            specificSizeLayout.setOnClickListener {
                autoCompressMode = false
                updateCompressMode()
            }
            mainRv.scrollToPosition(0)

            // position shared by the previous/next arrows
            var scrollPosition = 0
            backSeek.setOnClickListener {
                if (scrollPosition > 0) {
                    scrollPosition--
                }
                mainRv.smoothScrollToPosition(scrollPosition)
            }
            forwardSeek.setOnClickListener {
                // Clamped to the last index: with 3 items, scrollPosition stops at 2, and the back
                // arrow keeps it at 0 or above.
                if (scrollPosition < (mainRv.adapter?.itemCount ?: 0) - 1) {
                    scrollPosition++
                }
                mainRv.smoothScrollToPosition(scrollPosition)
            }
            compressButton.setOnClickListener {
                // A visible overlay is what makes onBackAction ask for confirmation instead of
                // finishing at once.
                compressInProgress.visibility = View.VISIBLE
                // The bar's progress is passed even in auto mode, where the bar is hidden, so the
                // last value set on it is used.
                compressItem(quality.progress, selectedItems)
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Setting this keeps a later compressItem call from starting another item, and the running
        // job is stopped here so it does not go on after the screen is closed.
        isCancelled = true
        s8.b_2.c?.cancel(null)
        t8.b_2.a = false
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * While the progress overlay is visible, asks for confirmation first. "Yes" finishes the
     * screen, and onDestroy then sets isCancelled and stops the running job.
     */
    override fun onBackAction() {
        val backAlert = getBinding().compressInProgress
        if (backAlert.visibility == View.VISIBLE) {
            val dialogBinding = DialogCancelSearchBinding.inflate(layoutInflater)
            val dec = dialogBinding.dec
            val noTextView = dialogBinding.noTextView
            val titleTextView = dialogBinding.titleTextView
            val yesTextView = dialogBinding.yesTextView
            val dialogRoot = dialogBinding.root

            if (themePrefs().isDarkMode()) {
                dialogRoot.setBackgroundResource(com.caltabex.photos.cleaner.files.remover.R.drawable.dialog_bg_in_night_mode)
                dec.setTextColor(Color.WHITE)
            }
            titleTextView.text = getString(com.caltabex.photos.cleaner.files.remover.R.string.stop_compressing)
            dec.text = getString(com.caltabex.photos.cleaner.files.remover.R.string.stop_compressing_dec)
            // Kept in a field so both click listeners below dismiss the same dialog.
            cancelDialog = AppUtils.createDialog(
                dialogRoot,
                hostActivity()
            )
            cancelDialog!!.show()
            yesTextView.setOnClickListener {
                cancelDialog!!.dismiss()
                finish()
            }
            noTextView.setOnClickListener {
                cancelDialog?.dismiss()
            }
        } else {
            // Only the compress button calls compressItem, and it shows the overlay first, so here
            // no item has been started from this screen.
            isCancelled = true
            finish()
        }
    }

    /**
     * Sets the check icons and the quality controls to match autoCompressMode and logs the choice
     * to Firebase Analytics. Any exception from logging is swallowed, so a logging failure cannot
     * stop the views from updating.
     */
    fun updateCompressMode() {
        getBinding().apply {
            if (autoCompressMode) {
                autoModeCheck.setImageResource(com.caltabex.photos.cleaner.files.remover.R.drawable.item_checked)
                try {
                    val event = "auto_compress_mode_slct".trim()
                    if (event.isNotEmpty()) FirebaseAnalytics.getInstance(this@CompressingActivity)
                        .logEvent(
                            event,
                            Bundle()
                        )
                } catch (ignored: Exception) {
                }
                qualitySeekBar.visibility = View.GONE
                qualityLabelsLayout.visibility = View.GONE
                specificSizeCheck.setImageResource(com.caltabex.photos.cleaner.files.remover.R.drawable.item_unchecked)
                qualitySeekBar.visibility = View.GONE
                qualityLabelsLayout.visibility = View.GONE
            } else {
                try {
                    val event = "specific_size_mode_slct".trim()
                    if (event.isNotEmpty()) FirebaseAnalytics.getInstance(this@CompressingActivity)
                        .logEvent(
                            event,
                            Bundle()
                        )
                } catch (ignored: Exception) {
                }
                specificSizeCheck.setImageResource(com.caltabex.photos.cleaner.files.remover.R.drawable.item_checked)
                qualitySeekBar.visibility = View.VISIBLE
                qualityLabelsLayout.visibility = View.VISIBLE
                autoModeCheck.setImageResource(com.caltabex.photos.cleaner.files.remover.R.drawable.item_unchecked)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateResultText(list: ArrayList<MediaItem>) {
        val binding = getBinding()
        val text = StringBuilder(list.size.toString()).append(" ")
        if (list.size == 1) {
            if (compressType == 1991) {
                text.append(getString(com.caltabex.photos.cleaner.files.remover.R.string.photo))
                binding.mediaTypeText.text = getString(com.caltabex.photos.cleaner.files.remover.R.string.image)
            } else {
                text.append(getString(com.caltabex.photos.cleaner.files.remover.R.string.video))
                binding.mediaTypeText.text = getString(com.caltabex.photos.cleaner.files.remover.R.string.video)
            }
        } else {
            if (compressType == 1991) {
                text.append(getString(com.caltabex.photos.cleaner.files.remover.R.string.photo_s))
                binding.mediaTypeText.text = getString(com.caltabex.photos.cleaner.files.remover.R.string.image)
            } else {
                text.append(getString(com.caltabex.photos.cleaner.files.remover.R.string.video_s))
                binding.mediaTypeText.text = getString(com.caltabex.photos.cleaner.files.remover.R.string.video)
            }
        }
        text.append(" | ")
        lifecycleScope.launch { appendTotalSize(list, text, binding) }
    }

    /**
     * Handles the item after currentIndex, so successive calls walk the list once. qualityLevel is
     * a raw seek bar value.
     */
    fun compressItem(qualityLevel: Int, items: List<MediaItem>) {
        currentIndex++
        val itemCount = items.size
        // Values 0–4 map directly to the five levels. Anything else, such as the photo default of
        // 75, falls back to MEDIUM.
        val comPressQ = when (qualityLevel) {
            0 -> s8.c_2.VERY_HIGH
            1 -> s8.c_2.HIGH
            2 -> s8.c_2.MEDIUM
            3 -> s8.c_2.LOW
            4 -> s8.c_2.VERY_LOW
            else -> s8.c_2.MEDIUM
        }
        if (currentIndex >= items.size) {
            // The result screen opens only if the run was not cancelled and the activity is
            // neither finishing nor destroyed.
            if (!isCancelled && (!isFinishing && !isDestroyed)) {
                // runOnUiThread lets this branch be reached from any thread while startActivity
                // and finish still run on the main thread.
                runOnUiThread {
                    // Cleared before refilling so that entries from an earlier run do not remain;
                    // skipped items stay in the list with their isSkipped flag.
                    CompressResultActivity.resultItems.clear()
                    CompressResultActivity.resultItems.addAll(items)
                    startActivity(
                        Intent(this, CompressResultActivity::class.java)
                            .putExtra("compressType", compressType)
                            .putExtra("actualSize", originalSize)
                            .putExtra("compressSize", compressedSize)
                    )
                    finish()
                }
                return
            }
        } else {
            if (isCancelled) {
                // stop the running video compression job
                s8.b_2.c?.cancel(null)
                t8.b_2.a = false
                return
            }
            // Each item's path is opened as a File, and work is launched only when that file
            // exists.
            val file = File(items[currentIndex].path)
            if (file.exists()) {
                val compressor = s8.b_2.b
                val appContext = applicationContext
                val storage = u8.a_2()
                val config = u8.b_2()
                config.a = comPressQ
                config.b = "compress_video"
                // The listener receives this activity, the item count, the list and the quality
                // level.
                val listener = VideoCompressListener(this, itemCount, items, qualityLevel)
                val streamableFile = Ref.ObjectRef<Any?>()
                @Suppress("UNCHECKED_CAST")
                val compressTask = s8.a_2(
                    appContext,
                    file,
                    storage,
                    config,
                    streamableFile,
                    listener,
                    null
                ) as suspend CoroutineScope.() -> Unit
                // The launched value is stored in s8.b_2.c, which onDestroy and the cancelled
                // branch above cancel; the method then returns without waiting for the work.
                s8.b_2.c = compressor.launch(block = compressTask)
                return
            }
            // A missing file is marked isSkipped and the next item is tried by recursion, so three
            // missing files in a row nest three calls before the end branch is reached.
            if (currentIndex < items.size) {
                items[currentIndex].isSkipped = true
                compressItem(qualityLevel, items)
            }
        }
    }
}
