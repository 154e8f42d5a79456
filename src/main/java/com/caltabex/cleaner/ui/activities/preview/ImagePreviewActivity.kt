/*
 * Shows images one per page in a horizontal RecyclerView with snapping, fed from the shared
 * companion list `paths`. It opens at the position of the "path" intent extra. Back and next
 * arrows step one page and hide at the two ends. With more than one image, a scroll listener
 * resets the arrows after each swipe.
 */
package com.caltabex.cleaner.ui.activities.preview

import adapters.PreviewAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import databinding.ImagePreviewBinding
import viewer.ViewerActivity

class ImagePreviewActivity : ViewerActivity(1) {
    companion object {
        /**
         * Companion state shared by every instance; the adapter receives this same list, so it
         * must be filled before the activity starts.
         */
        var paths = ArrayList<String>()
    }

    init {
        // Resets the inherited flag so this instance's `injectDependencies` call is not skipped.
        injected = false
        addOnContextAvailableListener { injectDependencies() }
    }

    private val binding by lazy { ImagePreviewBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        logScreen("imagePreview", "ImagePreviewActivity")
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.apply {
            val imagePath = intent?.getStringExtra("path") ?: ""
            // The index is -1 when the extra is missing or not in the list. For example, paths [a,
            // b, c] with path b give 1.
            val index = if (imagePath.isNotEmpty()) paths.indexOf(imagePath) else -1
            vpPager.layoutManager = LinearLayoutManager(
                activity(), RecyclerView.HORIZONTAL, false
            )
            val adapter = PreviewAdapter(activity(), Glide.with(this@ImagePreviewActivity))
            vpPager.adapter = adapter
            vpPager.itemDecorationCount
            // Snapping settles on one full item, so the last visible position equals the current
            // page.
            PagerSnapHelper().attachToRecyclerView(vpPager)
            adapter.submitList(paths)
            if (paths.size > 1) {
                // Keeps the arrows in step with the page reached by swiping
                vpPager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            val position =
                                (vpPager.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                            ivBack.visibility = if (position > 0) View.VISIBLE else View.GONE
                            ivNext.visibility =
                                if (position < paths.size - 1) View.VISIBLE else View.GONE
                        }
                    }
                })
            }
            if (index != -1) {
                // Jumps straight to the page without animation. When the index is -1 the pager
                // stays on page 0.
                vpPager.scrollToPosition(index)
            }

            if (paths.size <= 1) {
                ivBack.visibility = View.GONE
                ivNext.visibility = View.GONE
            }
            // `index <= 0` covers both the first image and a path that was not found, since either
            // case shows page 0.
            if (paths.size > 1 && index <= 0) {
                ivBack.visibility = View.GONE
            }
            if (paths.size > 1 && index == paths.size - 1) {
                ivNext.visibility = View.GONE
            }

            ivBack.setOnClickListener {
                // Moving back always leaves a page ahead, so the next arrow is shown again.
                ivNext.visibility = View.VISIBLE
                val position =
                    (vpPager.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (position > 0) {
                    vpPager.scrollToPosition(position - 1)
                    if (position - 1 == 0) {
                        ivBack.visibility = View.GONE
                    }
                }
            }
            ivNext.setOnClickListener {
                ivBack.visibility = View.VISIBLE
                val lastVisibleItemPosition =
                    (vpPager.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (lastVisibleItemPosition < paths.size - 1) {
                    vpPager.scrollToPosition(lastVisibleItemPosition + 1)
                    // Example: with three images, stepping from page 1 to page 2 reaches the last
                    // page and hides the next arrow.
                    if (lastVisibleItemPosition + 1 == paths.size - 1) {
                        ivNext.visibility = View.GONE
                    }
                }
            }
        }
    }
}
