/*
 * Shows the files held in fileAccessViewModel.ignoredFiles and lets the user select some of them
 * and remove them. The LiveData observer pushes each emitted list into the injected FileAdapter
 * and enables the remove button only when that list has entries. Select-all rewrites every row's
 * isSelected and resubmits the list. The remove button passes the selected rows to
 * fileAccessViewModel.delete and empties the shown list at once. The explore button opens
 * FileExploreActivity.
 */
package com.caltabex.cleaner.ui.activities.ignorlist

import adapters.FileAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltabex.photos.cleaner.files.remover.R
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityIgnoreListBinding
import fileaccess.BaseFileAccessActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class IgnoreListActivity : BaseFileAccessActivity() {

    @Inject
    lateinit var adapter: FileAdapter
    var selectAll = false
    private val binding by lazy {
        ActivityIgnoreListBinding.inflate(layoutInflater)
    }

    /**
     * Saves the flag and picks the checked or unchecked icon. The adapter reports selection
     * changes through mIsSelectAll, so the flag matches the rows before the next toggle.
     */
    fun updateSelectAllIcon(value: Boolean) {
        selectAll = value
        binding.btnSelectAll.setImageResource(
            if (selectAll) R.drawable.ic_menu_check
            else R.drawable.ic_menu_un_check
        )
    }

    /**
     * Logs the back press and closes the screen.
     */
    override fun handleBackPress() {
        // Any exception from the analytics call is swallowed, so finish below still runs.
        try {
            val fireBaseLogScreen = "Ignore_list_backpress".trim()
            if (fireBaseLogScreen.isNotEmpty())
                FirebaseAnalytics.getInstance(this@IgnoreListActivity)
                    .a(Bundle(), fireBaseLogScreen)
        } catch (e: Exception) {

        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logScreen("ignoreList", "IgnoreListActivity")
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top)
            insets
        }
        fileAccessViewModel.ignoredFiles.observe(currentActivity()) { }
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
            tvTitle.text = getString(R.string.ignore_list)
            btnFileExplore.setOnClickListener {
                startActivity(Intent(this@IgnoreListActivity, FileExploreActivity::class.java))
            }

            // Setting recycler view Properties
            recyclerView.layoutManager = LinearLayoutManager(currentActivity())
            recyclerView.adapter = adapter
            // Row taps do nothing on this screen; only the select-all report is used.
            adapter.setListeners(
                mCallback = { },
                mIsSelectAll = { isAllSelected ->
                    updateSelectAllIcon(isAllSelected)
                }
            )
            fileAccessViewModel.ignoredFiles.observe(this@IgnoreListActivity) { list ->
                adapter.submitList(list)
                // Enabled only while the latest emitted list has at least one entry.
                btnAddToIgnore.isEnabled = list.isNotEmpty()
            }
            // select all
            btnSelectAll.setOnClickListener {
                selectAll = !selectAll
                updateSelectAllIcon(selectAll)
                // The toggle flips first, then each row is copied with that value. Tapping twice
                // from all-unselected therefore selects every row and then clears them all.
                val list = adapter.currentList
                val selected = if (selectAll) {
                    list.map { it.copy(isSelected = true) }
                } else {
                    list.map { it.copy(isSelected = false) }
                }
                adapter.submitList(selected)
            }
            // removing selected items from list
            btnAddToIgnore.setOnClickListener {
                val list = adapter.currentList
                // With three rows of which two are selected, ignoredList holds those two and is
                // passed to delete. With none selected, nothing happens.
                val ignoredList = list.filter { it.isSelected }
                if (ignoredList.isNotEmpty()) {
                    lifecycleScope.launch {
                        fileAccessViewModel.delete(ignoredList)
                    }
                    // The list is emptied at once without waiting for delete to finish. The
                    // ignoredFiles observer replaces it whenever the LiveData next emits.
                    adapter.submitList(emptyList())
                }
            }

        }


    }

}
