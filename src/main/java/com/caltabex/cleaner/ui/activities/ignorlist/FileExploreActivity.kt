/*
 * Lets the user browse folders of external storage in a list and select entries. Every folder load
 * here goes through loadDirectory in lifecycleScope, from four places: onStart and the home button
 * load the storage root, a row tap loads that path and adds one to depth, and back loads the
 * parent of currentPath and subtracts one. Because depth counts the folder taps not yet undone,
 * back only closes the screen at depth 0. The select-all state lives in selectAll and is kept in
 * step with the adapter through updateSelectAllIcon.
 */
package com.caltabex.cleaner.ui.activities.ignorlist

import adapters.FileAdapter
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.caltabex.photos.cleaner.files.remover.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityFileExploreBinding
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FileExploreActivity : BaseActivity() {
    val binding by lazy { ActivityFileExploreBinding.inflate(layoutInflater) }

    @Inject
    lateinit var adapter: FileAdapter
    /**
     * Counts folder taps not yet undone. A row tap adds one, a back press at 1 or more removes
     * one, and the home button leaves it unchanged.
     */
    var depth = 0
    var selectAll = false

    companion object {
        /**
         * Lives in the companion object, so one value is shared by every instance of this screen
         * and outlives any single one. handleBackPress derives the parent folder from it.
         */
        var currentPath: String = ""
    }

    override fun handleBackPress() {
        // At depth 0 the screen closes. Otherwise the parent is the text of currentPath before its
        // last File.separator: "/storage/emulated/0/Download" gives "/storage/emulated/0", and a
        // path with no separator is reloaded unchanged.
        if (depth >= 1) {
            val activePath = currentPath.let { path ->
                val separator = File.separator
                val lastSlashIndex = path.lastIndexOf(separator)
                if (lastSlashIndex < 0) {
                    path // No parent directory
                } else {
                    path.substring(0, lastSlashIndex)
                }
            }
            depth--
            lifecycleScope.launch {
                loadDirectory(activePath, this@FileExploreActivity, false)
            }
        } else {
            finish()
        }
    }

    /**
     * Stores the flag and swaps the icon. The adapter calls this through mIsSelectAll, so the next
     * tap on the toggle flips from the state the adapter last reported.
     */
    fun updateSelectAllIcon(value: Boolean) {
        selectAll = value
        binding.apply {
            if (selectAll)
                btnSelectAll.setImageResource(R.drawable.ic_menu_check)
            else {
                btnSelectAll.setImageResource(R.drawable.ic_menu_un_check)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logScreen("fileExploer", "FileExploreActivity")
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top)
            insets
        }

        binding.apply {
            if (preferences().isDarkMode()) {
                root.setBackgroundColor(Color.parseColor("#0A0E21"))
                llCleanUpHeader.setBackgroundColor(Color.parseColor("#262837"))
            }
            val header = llCleanUpHeader
            val recyclerView = rvFileExplore
            back.setOnClickListener {
                handleBackPress()
            }

            tvPath.text = getString(R.string.internal_storage)
            btnHome.setOnClickListener {
                lifecycleScope.launch {
                    loadDirectory(
                        Environment.getExternalStorageDirectory().path,
                        this@FileExploreActivity,
                        false
                    )
                }
            }

            // Setting recycler view Properties
            recyclerView.layoutManager = LinearLayoutManager(currentActivity())
            recyclerView.adapter = adapter
            // A tapped folder path raises depth before it loads, so the matching back press can
            // lower it again.
            adapter.setListeners(
                mCallback = { path ->
                    depth++
                    lifecycleScope.launch {
                        loadDirectory(path, this@FileExploreActivity, false)
                    }
                },
                mIsSelectAll = { isAllSelected ->
                    updateSelectAllIcon(isAllSelected)
                }
            )
            // Keep the list at the top when its content changes
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    rvFileExplore.scrollToPosition(0)
                }
            })
            btnSelectAll.setOnClickListener {
                selectAll = !selectAll
                updateSelectAllIcon(selectAll)
                // Every row is copied with the new isSelected value and the whole list is
                // resubmitted, rather than changing rows in place, so the adapter receives new
                // items to compare.
                val updatedList = if (selectAll) {
                    adapter.currentList.map { it.copy(isSelected = true) }
                } else {
                    adapter.currentList.map { it.copy(isSelected = false) }
                }
                adapter.submitList(updatedList)

            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, including a return to this screen, so the list goes back to the
        // storage root every time.
        val path = Environment.getExternalStorageDirectory().path
        lifecycleScope.launch {
            loadDirectory(path, this@FileExploreActivity, false)
        }
    }

}
