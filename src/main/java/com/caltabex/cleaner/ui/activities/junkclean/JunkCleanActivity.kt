/*
 * Scans for junk in four fixed categories and cleans it. onCreate themes the views, builds one
 * JunkCategory row per category with a size of "0 B", hands the rows to JunkAdapter and starts
 * scanJunkFiles in lifecycleScope. The clean button runs cleanJunkFiles in the injected scope. The
 * adapter reports row taps, row changes and a percent, which drive toasts, row redraws and
 * tvPercent. isAlive is true from onCreate until onDestroy and gates percent updates,
 * cleaningInProcessFlag blocks the back press, and the screen is kept on from onCreate until
 * onDestroy.
 */
package com.caltabex.cleaner.ui.activities.junkclean

import adapters.JunkAdapter
import adapters.toAdapterList
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import com.bumptech.glide.Glide
import com.caltabex.photos.cleaner.files.remover.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityJunkCleanBinding
import helpers.FetchHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import models.JunkCategory

@AndroidEntryPoint
class JunkCleanActivity : BaseActivity() {

    private lateinit var adapter: JunkAdapter
    val binding by lazy { ActivityJunkCleanBinding.inflate(layoutInflater) }

    private var junkList: Any = emptyList<Any>()
    private var tempList: Any = emptyList<Any>()
    private var cacheList: Any = emptyList<Any>()
    private var apkList: Any = emptyList<Any>()
    private var junkItems: List<Any> = emptyList()
    /**
     * Set to true in onCreate and to false at the start of onDestroy; only updatePercent reads it.
     */
    private var isAlive = false
    private var cleaningInProcess: FetchHelper? = null
    /**
     * While true, a back press only shows a toast and the screen stays open.
     */
    var cleaningInProcessFlag: Boolean = false
    private var animator: ValueAnimator? = null

    /**
     * Cleaning runs in this injected scope, not in lifecycleScope. That is why updatePercent needs
     * the isAlive guard.
     */
    @Inject
    lateinit var scope: CoroutineScope

    override fun handleBackPress() {
        if (cleaningInProcessFlag) {
            // A failure to show the toast is swallowed, so the back press just does nothing.
            try {
                Toast.makeText(
                    this,
                    R.string.cleaning_in_process,
                    Toast.LENGTH_SHORT
                ).show()
            } catch (_: Exception) {
            }
        } else {
            finish()
        }
    }

    /**
     * Shows or hides the cleaning overlay and starts or stops its animations. The old animator is
     * cancelled before a new one is made, so repeated calls with true leave only one running.
     */
    fun setCleaningVisible(visible: Boolean) {
        binding.apply {
            cleanInProcess.visibility = if (visible) View.VISIBLE else View.GONE
            if (visible) {
                animator?.cancel()
                animator = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 1000
                    addUpdateListener { }
                    start()
                }
                animationViewProgress.speed = 1.4f
                animationViewProgress.playAnimation()
            } else {
                // Hiding cancels and drops the animator and stops the progress animation, so
                // nothing keeps playing behind the hidden overlay.
                animator?.cancel()
                animator = null
                animationViewProgress.cancelAnimation()
            }
        }
    }

    private fun updatePercent(percent: Int) {
        if (!isAlive) return
        // A percent of 42 is shown as "42%". The value is written as given, with no clamping to
        // 0–100.
        binding.tvPercent.text = "$percent%"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logScreen("junks_list_activity", "JunkCleanActivity")
        // Added before the layout is set and cleared in onDestroy, so the display stays on through
        // both the scan and the clean.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top)
            insets
        }
        // Set before the adapter exists, so percent reports can reach tvPercent from the first
        // one.
        isAlive = true
        binding.apply {
            if (preferences().isDarkMode()) {
                root.setBackgroundColor(
                    ContextCompat.getColor(this@JunkCleanActivity, R.color.dark_color_bg_screen)
                )
                llHeader.setBackgroundColor(
                    ContextCompat.getColor(this@JunkCleanActivity, R.color.dark_color_bg_screen)
                )
                tvCreatedBy.setTextColor(Color.WHITE)
                imgBackDuplicate.setColorFilter(Color.WHITE)
                tvPercent.setBackgroundResource(R.drawable.dark_bg_progress)
                progressBar.setBackgroundResource(R.drawable.dark_bg_progress)
                tvSize.setTextColor(Color.WHITE)
                tvPercent.setTextColor(Color.WHITE)
                tvTitle.setTextColor(Color.WHITE)
            } else {
                root.setBackgroundColor(
                    ContextCompat.getColor(this@JunkCleanActivity, R.color.light_color_bg_screen)
                )
                imgBackDuplicate.setColorFilter(
                    ContextCompat.getColor(this@JunkCleanActivity, R.color.black_txt)
                )
                llHeader.setBackgroundColor(
                    ContextCompat.getColor(this@JunkCleanActivity, R.color.light_color_bg_screen)
                )
                tvCreatedBy.setTextColor(
                    ContextCompat.getColor(this@JunkCleanActivity, R.color.black_txt)
                )
                tvPercent.setBackgroundResource(R.drawable.light_bg_progress)
                progressBar.setBackgroundResource(R.drawable.light_bg_progress)
                tvSize.setTextColor(
                    ContextCompat.getColor(this@JunkCleanActivity, R.color.black_txt)
                )

            }


            imgBackDuplicate.setOnClickListener {
                handleBackPress()
            }
            // The four ids here must match the strings in the adapter's tap callback below. A row
            // whose id matches none of them is ignored there.
            junkItems = listOf(
                JunkCategory(
                    "JUNK_FILES",
                    getString(R.string.junk_files),
                    "0 B",
                    R.drawable.icon_junk_file,
                    false,
                    false,
                    emptyList(),
                    true
                ),
                JunkCategory(
                    "TEMP_FILES",
                    getString(R.string.temporary_files),
                    "0 B",
                    R.drawable.icon_temp_junk,
                    false,
                    false,
                    emptyList(),
                    true
                ),
                JunkCategory(
                    "CACHE_FILES",
                    getString(R.string.cache_files),
                    "0 B",
                    R.drawable.icon_cashe_junk,
                    false,
                    false,
                    emptyList(),
                    true
                ),
                JunkCategory(
                    "APK_FILES",
                    getString(R.string.apk_cache_files),
                    "0 B",
                    R.drawable.icon_apk_junk,
                    false,
                    false,
                    emptyList(),
                    true
                )
            )

            // Adapter initialization
            adapter = JunkAdapter(
                preferences(),
                Glide.with(this@JunkCleanActivity),
                { position, item, _ ->
                    when (item.id) {
                        "JUNK_FILES" -> {
                            // Each category shows the same "list is cleared" toast when tapped
                            // with no children. A tap on a row that has children does nothing
                            // here.
                            if (item.children.isEmpty())
                                Toast.makeText(this@JunkCleanActivity, getString(R.string.list_is_cleared), Toast.LENGTH_SHORT).show()
                        }
                        "TEMP_FILES" -> {
                            if (item.children.isEmpty())
                                Toast.makeText(this@JunkCleanActivity, getString(R.string.list_is_cleared), Toast.LENGTH_SHORT).show()
                        }
                        "CACHE_FILES" -> {
                            if (item.children.isEmpty())
                                Toast.makeText(this@JunkCleanActivity, getString(R.string.list_is_cleared), Toast.LENGTH_SHORT).show()
                        }
                        "APK_FILES" -> {
                            if (item.children.isEmpty())
                                Toast.makeText(this@JunkCleanActivity, getString(R.string.list_is_cleared), Toast.LENGTH_SHORT).show()
                        }
                    }
                },
                { position, item ->
                    adapter.notifyItemChanged(position)
                },
                { percent ->
                    updatePercent(percent)
                }
            )
            // The list's size does not depend on its content, which lets RecyclerView skip
            // re-measuring itself when rows change.
            recyclerviewJunk.setHasFixedSize(true)
            recyclerviewJunk.layoutManager = LinearLayoutManager(currentActivity())
            // The adapter's change callback redraws just the reported position with
            // notifyItemChanged, not the whole list.
            recyclerviewJunk.adapter = adapter
            // All four categories are shown with "0 B" before the scan below starts.
            adapter.submitList(toAdapterList(junkItems))

        }
        // A scan starts on every onCreate, including recreation after a configuration change; it
        // runs in lifecycleScope, so a destroyed screen's scan is cancelled.
        lifecycleScope.launch {
            scanJunkFiles(this@JunkCleanActivity)
        }
        binding.btnClean.setOnClickListener {
            // Each tap launches its own coroutine in the injected scope. Unlike the scan, it is
            // not cancelled when this activity is destroyed.
            scope.launch {
                cleanJunkFiles(this@JunkCleanActivity)
            }
        }

    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, so percent callbacks that arrive after this point from
        // the still-running cleaning scope are ignored.
        isAlive = false
        super.onDestroy()
        // Releases the keep-screen-on flag set in onCreate.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }


}
