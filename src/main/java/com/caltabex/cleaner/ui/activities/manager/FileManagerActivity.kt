/*
 * Shows a storage overview screen with used and total storage and RAM, plus six file-category
 * cards that each show a file count and total size. Dependencies are injected once from a
 * context-available listener, so `activityManager`, `fileRepository` and `scope` are set before
 * `onCreate` reads them. A card click calls `requestStorageAccess`: with storage access granted it
 * hands an `OpenFileListAction` to `showFullScreenAd`, and otherwise it opens `PermissionActivity`
 * with the type's code. Category counts load on the injected scope at creation and on every
 * resume. Each result reaches the views only while `isAlive` is true; `onCreate` sets it, and back
 * press or `onDestroy` clears it.
 */
package com.caltabex.cleaner.ui.activities.manager

import ads.AdKeys
import android.Manifest
import android.app.ActivityManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import base.AppActivity
import com.caltabex.cleaner.activities.PermissionActivity
import com.caltabex.photos.cleaner.files.remover.R
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.FileManagerBinding
import di.ActivityComponentImpl
import filemanager.ActivityComponentProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.PermissionType
import navigation.OpenFileListAction
import repository.FetchHelper
import utils.StorageFormatter

class FileManagerActivity : AppActivity() {
    /**
     * Guards `injectDependencies` so a second call leaves the already-set fields unchanged.
     */
    private var injected = false

    init {
        // The listener fires when the activity's context becomes available during creation, so the
        // lateinit fields below are filled before the view setup in `onCreate` uses them.
        addOnContextAvailableListener { injectDependencies() }
    }

    val binding by lazy { FileManagerBinding.inflate(layoutInflater) }

    lateinit var activityManager: ActivityManager
    lateinit var fileRepository: FetchHelper
    lateinit var scope: CoroutineScope
    /**
     * Read by `updateStorageInfo` before it touches any view, so counts that finish loading after
     * the screen closes are dropped.
     */
    var isAlive = false

    override fun handleBackPress() {
        try {
            // A blank event name is skipped rather than logged.
            val event = "File_manager_backpress".trim()
            if (event.isNotEmpty()) {
                FirebaseAnalytics.getInstance(this).logEvent(event, Bundle())
            }
        } catch (e: Exception) {
            // Analytics failures must not block leaving the screen
        }
        finish()
        // Cleared after `finish()`, so count updates still in flight stop touching the views.
        isAlive = false
    }

    override fun injectDependencies() {
        if (!injected) {
            injected = true
            // Throws `ClassCastException` if the generated component is not an
            // `ActivityComponentImpl`.
            val activityComponent =
                (generatedComponent() as ActivityComponentProvider) as ActivityComponentImpl
            component = activityComponent.component()
            activityComponent.appComponent.let { appComponent ->
                settings = appComponent.settingsProvider.get()
                fileScanner = appComponent.fileScannerProvider.get()
                appUtils = appComponent.appUtilsProvider.get()
                analytics = appComponent.analyticsProvider.get()
                adManager = appComponent.adManagerProvider.get()
                billing = appComponent.billingProvider.get()
                appComponent.adTrackerProvider.get()
                config = appComponent.config()
                appComponent.adConfigProvider.get()
                appComponent.billingHelperProvider.get()
                activityManager = appComponent.activityManagerProvider.get()
                fileRepository = appComponent.fileRepositoryProvider.get()
                scope = appComponent.scopeProvider.get()
            }
        }
    }

    fun requestStorageAccess(type: PermissionType) {
        // On Android 11 (R) and later only all-files access counts as granted.
        val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
             // Below R, both the write and the read runtime permissions must be granted; either
             // one alone falls through to the permission screen.
             ContextCompat.checkSelfPermission(activity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
             ContextCompat.checkSelfPermission(activity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }

        if (hasPermission) {
            // The chosen category travels inside the `OpenFileListAction` passed here, together
            // with the ad id, label, enabled flag and placement name.
            showFullScreenAd(
                activity(),
                AdKeys.fullScreenAdId,
                OpenFileListAction(this, type),
                "FS file manager click",
                AdKeys.fullScreenAdEnabled,
                "file_manager"
            )
        } else {
            // The category is sent as the "type" extra in the encoded form from
            // `OpenFileListAction.code`.
            startActivity(Intent(activity(), PermissionActivity::class.java).putExtra("type", OpenFileListAction.code(type)))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logScreen("file_manager", "FileManagerActivity")
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Pads the root by the system-bar insets so content is not drawn under the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        isAlive = true
        binding.apply {
            // Dark mode recolours every label. The light branch sets only the backgrounds, back
            // icon and title, so the other texts keep their layout colours.
            if (themeManager().isDarkMode()) {
                root.setBackgroundColor(
                    ContextCompat.getColor(
                        this@FileManagerActivity, R.color.dark_color_bg_screen
                    )
                )
                ivBack.setColorFilter(Color.WHITE)
                toolbar.setBackgroundColor(
                    ContextCompat.getColor(
                        this@FileManagerActivity, R.color.dark_color_bg_screen
                    )
                )
                tvStorageSize.setTextColor(Color.WHITE)
                tvStoragePercent.setTextColor(Color.WHITE)
                tvRamSize.setTextColor(Color.WHITE)
                tvTitle.setTextColor(Color.WHITE)
                layoutFiles.apply {
                    tvDocumentsTitle.setTextColor(Color.WHITE)
                    tvVideosTitle.setTextColor(Color.WHITE)
                    tvAudiosTitle.setTextColor(Color.WHITE)
                    tvApkTitle.setTextColor(Color.WHITE)
                    tvZipTitle.setTextColor(Color.WHITE)
                    tvOthersTitle.setTextColor(Color.WHITE)
                    val grayColor = Color.parseColor("#ADADAD")
                    tvZipCount.setTextColor(grayColor)
                    tvVideosCount.setTextColor(grayColor)
                    tvDocumentsCount.setTextColor(grayColor)
                    tvAudiosCount.setTextColor(grayColor)
                    tvApkCount.setTextColor(grayColor)
                    tvOthersCount.setTextColor(grayColor)
                }
            } else {
                root.setBackgroundColor(
                    ContextCompat.getColor(
                        this@FileManagerActivity, R.color.light_color_bg_screen
                    )
                )
                ivBack.setColorFilter(
                    ContextCompat.getColor(
                        this@FileManagerActivity, R.color.black_txt
                    )
                )
                toolbar.setBackgroundColor(
                    ContextCompat.getColor(
                        this@FileManagerActivity, R.color.light_color_bg_screen
                    )
                )
                tvTitle.setTextColor(
                    ContextCompat.getColor(
                        this@FileManagerActivity, R.color.black_txt
                    )
                )
            }

            ivBack.setOnClickListener {
                onBackPressed()
            }
            btnBack.setOnClickListener {
                onBackPressed()
            }
            // Maps each card to its category; the zip card requests `ARCHIVES`.
            layoutFiles.apply {
                cardDocuments.setOnClickListener {
                    requestStorageAccess(PermissionType.DOCUMENTS)
                }
                cardVideos.setOnClickListener {
                    requestStorageAccess(PermissionType.VIDEOS)
                }
                cardAudios.setOnClickListener {
                    requestStorageAccess(PermissionType.AUDIOS)
                }
                cardApk.setOnClickListener {
                    requestStorageAccess(PermissionType.APK)
                }
                cardZip.setOnClickListener {
                    requestStorageAccess(PermissionType.ARCHIVES)
                }
                cardOthers.setOnClickListener {
                    requestStorageAccess(PermissionType.OTHERS)
                }
            }

            // Total and free space come from the same storage, so used space is what that storage holds
            val internalStorageSize = Environment.getExternalStorageDirectory().totalSpace

            // Calculate used space
            val usedStorage = internalStorageSize - Environment.getExternalStorageDirectory()
                .freeSpace
            // Example: a total of 64 GB with 16 GB free gives 48 GB used and 75.0, shown as "75%".
            // A total of zero gives NaN, which `toInt()` turns into 0.
            val percentage = usedStorage * 100.0f / internalStorageSize
            val mi = ActivityManager.MemoryInfo()
            // `getMemoryInfo` fills `mi` in place, so `totalMem` and `availMem` are read after
            // this call.
            activityManager.getMemoryInfo(mi)
            val totalRamMemorySize: Long = mi.totalMem
            val usedRamMemorySize: Long = totalRamMemorySize - mi.availMem
            // Long division truncates, so 3 GB used of 8 GB gives 37.
            val percentageUsedMemory = 100 * usedRamMemorySize / totalRamMemorySize

            // Both sizes share one label as used over total.
            tvStorageSize.text = "${StorageFormatter.formatSize(usedStorage, true)}/${StorageFormatter.formatSize(internalStorageSize, false)}"
            tvStoragePercent.text = "${percentage.toInt()}%"
            tvRamSize.text = "${StorageFormatter.formatSize(usedRamMemorySize, true)}/${StorageFormatter.formatSize(totalRamMemorySize, false)}"
            // `onResume` follows creation and launches this refresh again, so the first display
            // loads the counts twice.
            scope.launch { refreshFileCounts() }
        }
    }

    // Only touches the views while the screen is still shown
    private suspend fun updateStorageInfo(
        rootView: View,
        amountTextView: TextView,
        text: String
    ) {
        if (isAlive) {
            // Views are changed only on the main thread, whatever dispatcher the injected scope
            // runs this coroutine on.
            withContext(Dispatchers.Main) {
                // A card is made visible only once its summary text is ready.
                rootView.visibility = View.VISIBLE
                amountTextView.text = text
            }
        }
    }

    /**
     * The six categories run one after another. Each card appears as soon as its own fetch
     * finishes, not when all six are done.
     */
    private suspend fun refreshFileCounts() {
        binding.layoutFiles.apply {
            updateStorageInfo(cardDocuments, tvDocumentsCount, fileSummary(PermissionType.DOCUMENTS))
            updateStorageInfo(cardVideos, tvVideosCount, fileSummary(PermissionType.VIDEOS))
            updateStorageInfo(cardAudios, tvAudiosCount, fileSummary(PermissionType.AUDIOS))
            updateStorageInfo(cardApk, tvApkCount, fileSummary(PermissionType.APK))
            updateStorageInfo(cardZip, tvZipCount, fileSummary(PermissionType.ARCHIVES))
            updateStorageInfo(cardOthers, tvOthersCount, fileSummary(PermissionType.OTHERS))
        }
    }

    /**
     * Example: three files of 1, 2 and 3 MB give "3 Files (…)" with 6 MB formatted inside. An
     * empty result gives "0 Files" with a zero size.
     */
    private suspend fun fileSummary(type: PermissionType): String {
        val files = fileRepository.getFiles(type)
        return "${files.size} Files (${
            StorageFormatter.formatSize(files.sumOf { it.length() }, true)
        })"
    }

    override fun onDestroy() {
        super.onDestroy()
        isAlive = false
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume updates the counts after returning from the file list or the
        // permission screen.
        scope.launch { refreshFileCounts() }
    }
}
