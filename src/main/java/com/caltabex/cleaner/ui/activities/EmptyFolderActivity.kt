/*
 * Lists empty folders so they can be selected and deleted. onCreate themes the toolbar and bottom
 * bar, wires the back, select-all, delete and per-row checkbox callbacks, then launches
 * EmptyFolderScan in lifecycleScope. Results build up in emptyFolders through the recursive
 * collectEmptyFolders, and FolderAdapter, given a FolderCheckedListener, displays them.
 * injectDependencies fills the base fields and scope from a generated component, and a flag keeps
 * it to one run. The inflated options menu is kept in a field so other code can reach its items.
 */
package com.caltabex.cleaner.ui.activities

import adapters.FolderAdapter
import analytics.AnalyticsTracker
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.ContextAvailableCallback
import callbacks.FolderCheckedListener
import com.caltabex.photos.cleaner.files.remover.R
import databinding.EmptyFolderBinding
import di.ActivityComponent
import di.BaseActivity
import factories.BindingFactory
import inject.Injector
import insets.InsetsListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import managers.PermissionManager
import models.EmptyFolderItem
import remote.ConfigRepository
import screens.EmptyFolderActivityInjector
import screens.EmptyFolderCheck
import screens.EmptyFolderClick
import screens.EmptyFolderScan
import tracking.UsageCounter
import tracking.UsageTracker
import utils.AppPreferences
import utils.FileUtils
import java.io.File

class EmptyFolderActivity : BaseActivity() {

    /**
     * Set only in injectDependencies; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scope: CoroutineScope

    /**
     * Null until onCreate creates the adapter.
     */
    var folderAdapter: FolderAdapter? = null

    /**
     * Null until onCreateOptionsMenu has inflated the menu.
     */
    var optionsMenu: Menu? = null

    var isDirty = false

    /**
     * Guards injectDependencies so repeated calls do not reassign the injected fields.
     */
    var injected = false

    init {
        addOnContextAvailableListener(ContextAvailableCallback(this, 15))
    }

    val bindingLazy = lazy(BindingFactory(this, 3))

    /**
     * collectEmptyFolders only appends to this list, so whoever starts a new walk must clear it
     * first.
     */
    val emptyFolders = ArrayList<EmptyFolderItem>()

    override fun handleBackPress() {
        finish()
    }

    override fun injectDependencies() {
        if (!injected) {
            injected = true
            // The generated component is cast twice, first to the screen-specific injector and
            // then to ActivityComponent, to reach activityHelper and singletonComponent.
            val component = (generatedComponent() as EmptyFolderActivityInjector) as ActivityComponent
            activityHelper = component.activityHelper()
            val singletonComponent = component.singletonComponent
            injector = singletonComponent.injectorProvider.get() as Injector
            appPreferences = singletonComponent.appPreferencesProvider.get() as AppPreferences
            fileUtils = singletonComponent.fileUtilsProvider.get() as FileUtils
            analyticsTracker = singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker
            sessionManager = singletonComponent.sessionManagerProvider.get()
            permissionManager = singletonComponent.permissionManagerProvider.get() as PermissionManager
            singletonComponent.configRepositoryProvider.get() as ConfigRepository
            appHelper = singletonComponent.appHelper()
            singletonComponent.usageTrackerProvider.get() as UsageTracker
            singletonComponent.usageCounterProvider.get() as UsageCounter
            // The coroutine scope comes from the singleton component, not from this activity's
            // lifecycle.
            scope = singletonComponent.scopeProvider.get()
        }
    }

    fun getBinding(): EmptyFolderBinding {
        return bindingLazy.value as EmptyFolderBinding
    }

    /**
     * Walks the tree depth-first and records each directory that lists no entries. A directory
     * with children is never recorded itself; for example, if A holds only an empty B, only B is
     * added.
     */
    fun collectEmptyFolders(file: File) {
        // A null listing, meaning not a directory or unreadable, ends the call without adding
        // anything.
        val files = file.listFiles()
        if (files != null) {
            var index = 0
            for (child in files) {
                // The index counts every entry, files included, so in a listing of [a.txt,
                // emptyDir] the folder is stored with index 1.
                val nextIndex = index + 1
                if (child.isDirectory) {
                    val children = child.listFiles()
                    // A child whose listing is null is treated like an empty one and added.
                    if (children != null && children.size != 0) {
                        collectEmptyFolders(child)
                    } else {
                        emptyFolders.add(EmptyFolderItem(index, child))
                    }
                }
                index = nextIndex
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val root = getBinding().root
        setContentView(root)
        ViewCompat.setOnApplyWindowInsetsListener(root, InsetsListener(9))
        val binding = getBinding()
        if (getAppPreferences().isDarkMode()) {
            binding.titleText.setTextColor(Color.WHITE)
            binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_color_bg_screen))
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_color_bg_screen))
            binding.selectAllText.setTextColor(Color.WHITE)
            binding.backButton.setColorFilter(Color.WHITE)
            binding.selectAllCheckBox.buttonTintList = ColorStateList.valueOf(Color.WHITE)
            binding.emptyText.setTextColor(Color.WHITE)
            binding.bottomLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_color_bg_screen))
        } else {
            binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.light_color_bg_screen))
            binding.backButton.setColorFilter(ContextCompat.getColor(this, R.color.black_txt))
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.light_color_bg_screen))
            binding.selectAllText.setTextColor(ContextCompat.getColor(this, R.color.black_txt))
            binding.selectAllCheckBox.buttonTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.new_blue_color))
            binding.emptyText.setTextColor(ContextCompat.getColor(this, R.color.black_txt))
            binding.bottomLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.light_color_bg_screen))
        }
        val loadingProgress = binding.loadingProgress
        val recyclerEmptyFolder = binding.recyclerEmptyFolder
        loadingProgress.setOnClickListener(EmptyFolderClick(this, 0))
        binding.backButton.setOnClickListener(EmptyFolderClick(this, 1))
        // The select-all and delete buttons both use EmptyFolderCheck, with the arguments passed
        // in opposite orders.
        binding.selectAllCheckBox.setOnClickListener(EmptyFolderCheck(binding, this))
        recyclerEmptyFolder.layoutManager = LinearLayoutManager(getActivityContext())
        // Per-row check changes reach the activity and binding through this callback.
        val folderCallback = FolderCheckedListener(1, this, binding)
        folderAdapter = FolderAdapter(getAppPreferences(), folderCallback)
        recyclerEmptyFolder.adapter = folderAdapter
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = EmptyFolderScan(this, binding, null, 29))
        binding.deleteButton.setOnClickListener(EmptyFolderCheck(this, binding))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_empty_folder_option, menu)
        // Keeping the reference lets other code change menu items after inflation.
        optionsMenu = menu
        return true
    }
}
