/*
 * Finds and lists blurry photos. On first open, fetchHelper runs a scan while a loading animation
 * plays. When it ends, resetSelection moves the results from PhotoCache.blurPhotos into a
 * three-column grid and reveals the grid and the options menu. PhotoCache.blurPhotos is the shared
 * state: a non-empty cache skips the scan, and the filter dialog empties it and recreates the
 * screen, so the next onCreate scans again with the saved clarity level. Menu visibility follows
 * btnCheck, which resetSelection sets to GONE once results are in, and the screen is kept awake
 * from onCreate until onDestroy.
 */
package com.caltabex.cleaner.ui.activities

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import adapters.PhotoAdapter
import base.BaseActivity
import com.caltabex.photos.cleaner.files.remover.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FindBlurBinding
import dialogs.DialogBlurPhotoFilterBinding
import image.ImageLoader
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.PermissionType
import selection.DragSelectReceiver
import touch.DragSelectTouchListener
import utils.PhotoCache
import utils.showDialog
import viewmodel.FetchHelper
import viewmodel.PermissionViewModel

@AndroidEntryPoint
class FindBlurPhotoActivity : BaseActivity() {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var fetchHelper: FetchHelper

    @Inject
    lateinit var scope: CoroutineScope

    private val binding by lazy {
        FindBlurBinding.inflate(layoutInflater)
    }

    /**
     * Null until onCreateOptionsMenu runs, so every use goes through a safe call and does nothing
     * before the menu exists.
     */
    private var optionsMenu: Menu? = null
    private var dragSelectListener: DragSelectTouchListener? = null
    private val adapter by lazy { PhotoAdapter() }

    /**
     * Holds the selection state. The menu toggle flips it, and updateSelectionIcon overwrites it
     * with the adapter's all-selected state.
     */
    private var isSelectionMode = false

    private val blurViewModel: PermissionViewModel by viewModels()

    /**
     * Called by the adapter on item clicks: true shows the checked icon and false the unchecked
     * one. The field is stored even when the menu does not exist yet; only the icon change is
     * skipped then.
     */
    private fun updateSelectionIcon(selected: Boolean) {
        isSelectionMode = selected
        optionsMenu?.let { menu ->
            val item = menu.findItem(R.id.menuSelection)
            val drawable = if (isSelectionMode) {
                ContextCompat.getDrawable(this, R.drawable.ic_menu_check)
            } else {
                ContextCompat.getDrawable(this, R.drawable.ic_menu_un_check)
            }
            item.icon = drawable
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logScreen("FindBlurPhoto", "FindBlurPhotoActivity")
        // Set before super.onCreate and cleared in onDestroy, so the display stays on for the
        // whole life of the screen, scan included.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        val root = binding.root
        setContentView(root)
        // Pads the root by the system bar insets so content is not drawn under the status or
        // navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        blurViewModel.init(PermissionType.BLUR_PHOTO)

        optionsMenu?.findItem(R.id.menuSelection)?.isVisible = false
        optionsMenu?.findItem(R.id.menuFilter)?.isVisible = false
        with(binding) {
            // btnCheck marks the loading state: visible while scanning and set to GONE by
            // resetSelection. onCreateOptionsMenu reads it to decide whether the menu shows.
            btnCheck.visibility = View.VISIBLE
            loadingUi.playAnimation()
            loadingProgress.playAnimation()
            tvProgress.text = "0%"

            if (settings.isNightMode()) {
                val color = ContextCompat.getColor(this@FindBlurPhotoActivity, R.color.dark_color_bg_screen)
                root.setBackgroundColor(color)
                imageLayout.setBackgroundColor(color)
                viewPagerRoot.setBackgroundColor(color)
                btnCheck.setBackgroundColor(color)
                llControls.setBackgroundColor(color)
                btnBack.setColorFilter(Color.WHITE)
                tvTitle.setTextColor(Color.WHITE)
                tvProgress.setTextColor(Color.WHITE)
            }
            btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

            tvTitle.text = getString(R.string.blurry_photos)

            // Three photos per row. Selection and multi-select start disabled on the adapter.
            rvPhotos.layoutManager = GridLayoutManager(activity, 3)
            adapter.selectionEnabled = false
            adapter.multiSelectEnabled = false
            // The callback reports whether every item is selected, and that drives the menu icon.
            adapter.onItemClick = { allSelected: Boolean -> updateSelectionIcon(allSelected) }
            rvPhotos.adapter = adapter

            if (PhotoCache.blurPhotos.isEmpty()) {
                // The scan runs on lifecycleScope, so a destroyed screen's scan is cancelled.
                // resetSelection runs only after findBlurPhotos returns, and is switched to Main
                // because it touches views.
                lifecycleScope.launch {
                    fetchHelper.findBlurPhotos(this@FindBlurPhotoActivity)
                    withContext(Dispatchers.Main) {
                        resetSelection()
                    }
                }
            } else {
                // On a cache hit no scan runs, and the cached list is shown through the same
                // resetSelection path on lifecycleScope.
                val onLoaded = { resetSelection() }
                lifecycleScope.launch {
                    onLoaded()
                }
            }

            // The receiver keeps a reference to this activity. Drag gestures on the grid are
            // passed from the touch listener to that receiver.
            val touchListener = DragSelectTouchListener()
            val receiver = DragSelectReceiver()
            receiver.activity = this@FindBlurPhotoActivity
            touchListener.receiver = receiver
            dragSelectListener = touchListener
            rvPhotos.addOnItemTouchListener(touchListener)

            // Select-all turns on the adapter's selection mode. Deselect-all reuses
            // resetSelection, which clears every isSelected flag and resubmits the list.
            btnSelectAll.setOnClickListener {
                adapter.setSelectionMode(true)
            }
            btnNext.setOnClickListener {
                showFilterDialog()
            }
            btnDeselectAll.setOnClickListener {
                resetSelection()
            }
        }
    }

    /**
     * Items in group 0 are shown only once btnCheck is GONE, so a menu created during the scan
     * stays hidden until resetSelection turns the items on.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_find_blur_image_option, menu)
        optionsMenu = menu
        menu.setGroupVisible(0, binding.btnCheck.visibility == View.GONE)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuSelection -> {
                // Flips the flag and pushes it to the adapter; the menu icon is not changed here.
                isSelectionMode = !isSelectionMode
                adapter.setSelectionMode(isSelectionMode)
            }
            R.id.menuFilter -> {
                showFilterDialog()
            }
        }
        // The result of super is returned even for the two handled items.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Serves both as the end of the scan and as deselect-all. It stops both animations, clears
     * isSelected on every cached photo, then shows the grid and the menu items. The adapter
     * receives a new ArrayList, so it holds its own list, and the later clear of the cache in
     * findAgain does not empty what is displayed.
     */
    fun resetSelection() {
        with(binding) {
            loadingUi.cancelAnimation()
            loadingProgress.cancelAnimation()
            PhotoCache.blurPhotos.forEach {
                it.isSelected = false
            }
            lifecycleScope.launch {
                adapter.submitList(ArrayList(PhotoCache.blurPhotos))
            }

            optionsMenu?.findItem(R.id.menuSelection)?.isVisible = true
            btnCheck.visibility = View.GONE
            viewPagerRoot.visibility = View.VISIBLE

            optionsMenu?.findItem(R.id.menuFilter)?.isVisible = true
        }
    }

    private fun showFilterDialog() {
        // The dialog view is inflated with no parent and wrapped by the showDialog extension;
        // show() is then called on the result.
        val binding = DialogBlurPhotoFilterBinding.bind(layoutInflater.inflate(R.layout.dialog_blur_photo_filter, null, false))
        if (settings.isNightMode()) {
            binding.root.setBackgroundResource(R.drawable.dialog_bg_in_night_mode)
            binding.clarity.setTextColor(Color.WHITE)
            binding.text1.setTextColor(Color.WHITE)
            binding.text2.setTextColor(Color.WHITE)
        }
        val dialog = binding.root.showDialog(activity)
        dialog.show()
        binding.run {
            // The label and seek bar start from the saved clarityLevel, which is 50 when unset,
            // giving a label ending in " [<50]". Dragging only rewrites the label.
            clarity.text = getString(R.string.clarity_level) + " [<" + settings.prefs.getInt("clarityLevel", 50) + "]"
            seekBar.progress = settings.prefs.getInt("clarityLevel", 50)
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                    clarity.text = getString(R.string.clarity_level) + " [<" + progress + "]"
                }

                override fun onStartTrackingTouch(bar: SeekBar?) {
                }

                override fun onStopTrackingTouch(bar: SeekBar?) {
                }
            })
            // Cancel drops any seek bar change, since the level is written only in findAgain.
            cancel.setOnClickListener {
                dialog.dismiss()
            }
            findAgain.setOnClickListener {
                // Only this button persists the level. apply() writes asynchronously, so the value
                // is in prefs at once but may reach disk later. The emptied cache makes the
                // recreated screen scan again with the new level.
                settings.editor.putInt("clarityLevel", seekBar.progress).apply()
                dialog.dismiss()
                PhotoCache.blurPhotos.clear()
                recreate()
            }
        }
    }
}
