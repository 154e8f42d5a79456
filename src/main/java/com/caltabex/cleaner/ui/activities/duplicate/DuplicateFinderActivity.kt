/*
 * Shows the duplicate items of one kind, chosen by the launching intent, either from lists already
 * held in ScanResults or from a new scan started through FetchViewModel. onCreate reads the
 * extras, styles the screen and sets the view model's type. It then either renders the cached
 * groups through showDuplicateGroups or calls startScanCoroutine. File groups are drawn as a
 * two-column grid by DuplicateAdapter, while contacts use a vertical list fed by
 * ContactDuplicateAdapter and are redrawn in onResume. The allSelected flag, the select-all
 * checkbox, the adapter's checks and the fab are kept in step through setAllSelected and
 * animateFab.
 */
package com.caltabex.cleaner.ui.activities.duplicate

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import b9.BaseActivity
import com.caltabex.cleaner.utils.ManagerForRV
import com.caltabex.photos.cleaner.files.remover.R
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import h8.ScanResults
import i9.DuplicateAdapter
import i9.ContactDuplicateAdapter
import javax.inject.Inject
import k8.ActivityDuplicateFinderBinding
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import n8.DuplicateContact
import n8.DuplicateGroup
import n8.PermissionType
import oc.AdState
import q9.FetchHelper
import q9.FetchViewModel
import androidx.activity.viewModels

@AndroidEntryPoint
class DuplicateFinderActivity : BaseActivity() {

    /**
     * Inflated lazily on first access, which is setContentView in onCreate after super.onCreate;
     * every later use shares the same view tree.
     */
    private val binding by lazy { ActivityDuplicateFinderBinding.inflate(layoutInflater) }

    @Inject
    lateinit var duplicateContactAdapter: ContactDuplicateAdapter

    @Inject
    lateinit var fetchHelper: FetchHelper

    @Inject
    lateinit var duplicateAdapter: DuplicateAdapter

    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    private val viewModel: FetchViewModel by viewModels()
    /**
     * Written only by setAllSelected, so it always matches the checkbox state that method sets.
     */
    @JvmField var allSelected = false
    /**
     * Never assigned in this class; showDuplicateGroups checks isInitialized before dismissing it,
     * because reading an unset lateinit property throws.
     */
    lateinit var dialogStopScan: Dialog
    /**
     * Set from the "type" extra in onCreate; stays ALL_TYPE when the intent has no extras or the
     * index is out of range.
     */
    private var duplicateType: PermissionType = PermissionType.ALL_TYPE
    private var sourceScreen: String = ""
    /**
     * Joined with analyticsTypePrefix to build the back-press event name. For example, "main_"
     * plus "photo_" gives "main_photo_backpress_click".
     */
    private var analyticsPrefix: String = ""
    private var analyticsTypePrefix: String = ""

    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. The returned result is not read; only scanState is passed
     * to callbackResult.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        callbackResult(scanState!!) {
        }
    }

    override fun handleBackPress() {
        // Resets the shared fetch state to the cached contacts, no running scan and zero progress,
        // whatever type this screen showed.
        viewModel.fetchHelper.state.update {
            it.copy(contacts = ScanResults.contacts, isScanning = false, progress = 0f)
        }
        try {
            // With ALL_TYPE the type prefix stays empty, so the name becomes, for example,
            // "file_manager_backpress_click". Analytics failures are swallowed so that leaving the
            // screen still happens.
            val event = "${analyticsPrefix}${analyticsTypePrefix}backpress_click".trim()
            if (event.isNotEmpty()) {
                FirebaseAnalytics.getInstance(this).logEvent(event, Bundle())
            }
        } catch (e: Exception) { }
        // Set just before finishing; onCreate sets it back to false.
        AdState.isAdShown = true
        finish()
    }

    fun showDuplicateContacts(contacts: ArrayList<DuplicateContact>) {
        val binding = binding
        try {
            val event = "Main_contact_duplicate_show_screen".trim()
            if (event.isNotEmpty()) {
                FirebaseAnalytics.getInstance(this).logEvent(event, Bundle())
            }
        } catch (e: java.lang.Exception) { }
        binding.scanLayout.visibility = View.GONE
        binding.loadingAnimation.cancelAnimation()
        // isGroup is false, so an empty contact list never turns on the empty view here. The
        // checkbox appears only when there is at least one contact.
        updateCheckboxVisibility(contacts.count(), isGroup = false)
        duplicateContactAdapter.apply {
            callback = { pos ->
            }
            submit(contacts)
        }
    }

    // ── setAllSelected ────────────────────────────────────────────────────────
    fun setAllSelected(isAllSelected: Boolean) {
        // Keeps the flag, the checkbox, the list's selection and the fab in step. Callers rely on
        // this one place to change all four.
        allSelected = isAllSelected
        binding.checkbox.isChecked = isAllSelected
        duplicateAdapter.checkAll(isAllSelected)
        animateFab(isAllSelected)
    }

    // ── showDuplicateGroups ───────────────────────────────────────────────────
    fun showDuplicateGroups(duplicateGroups: List<DuplicateGroup>) {
        // Clears the flag on the passed groups themselves. When these are the cached ScanResults
        // lists, a selection left from an earlier visit is wiped before drawing.
        duplicateGroups.forEach { it.isSelected = false }
        // This also unchecks the checkbox, clears the adapter's checks and hides the fab.
        setAllSelected(false)
        val binding = binding
        binding.scanLayout.visibility = View.GONE
        val loadingAnim = binding.loadingAnimation
        val recyclerView = binding.recyclerView
        val scroller = binding.fastScroller

        if (::dialogStopScan.isInitialized) {
            dialogStopScan.dismiss()
        }

        if (duplicateGroups.isEmpty()) {
            binding.apply {
                lytTotalFolders.visibility = View.GONE
                loadingAnim.cancelAnimation()
                emptyView.visibility = View.VISIBLE
                scroller.visibility = View.GONE
                setAllSelected(false)
                duplicateFileCount.visibility = View.GONE
                // This return sits inside the inline apply, so it leaves showDuplicateGroups
                // itself and the grid is never set up for an empty list.
                return
            }
        }

        binding.scanAllLayout.visibility = View.GONE
        binding.lytTotalFolders.visibility = View.VISIBLE
        try {
            // Builds names such as "Main_photo_show_duplicates" from the current type.
            val event = "Main_${
                when (duplicateType) {
                    PermissionType.PHOTO -> "photo"
                    PermissionType.DOC -> "document"
                    PermissionType.VIDEO -> "video"
                    PermissionType.AUDIO -> "audio"
                    PermissionType.ALL_TYPE -> "all_type"
                    PermissionType.CONTACT -> "contact"
                    else -> { "" }
                }
            }_show_duplicates".trim()
            if (event.isNotEmpty()) {
                FirebaseAnalytics.getInstance(this).logEvent(event, Bundle())
            }
        } catch (e: java.lang.Exception) { }
        scroller.visibility = View.VISIBLE
        loadingAnim.cancelAnimation()
        // Only the last group's count is passed. A 0 there shows the empty view and hides the fab,
        // while any positive count shows the checkbox.
        updateCheckboxVisibility(duplicateGroups[duplicateGroups.size - 1].count, true)
        val lm: GridLayoutManager = ManagerForRV(this, 2)
        // Headers and footers take both columns, so each one fills its own row and the items
        // beneath it sit two per row. For example, a group of 3 items fills one full row and half
        // of the next.
        lm.spanSizeLookup = object :
            GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = when {
                duplicateAdapter.isHeader(position) || duplicateAdapter.isFooter(position) -> 2
                else -> 1
            }
        }
        // Replaces the LinearLayoutManager set in onCreate; the contact adapter is replaced below.
        recyclerView.layoutManager = lm

        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(true)

        duplicateAdapter.callback = { }
        // Driven by the adapter. The first check shows the fab. When no item is left checked,
        // setAllSelected(false) clears the checkbox and hides the fab, so the animateFab(false)
        // after it changes nothing.
        duplicateAdapter.isAnyItemChecked = { isAnyChecked ->
            if (isAnyChecked) {
                if (binding.fab.visibility == View.GONE) animateFab(true)
            } else {
                setAllSelected(false)
                animateFab(false)
            }
        }

        recyclerView.adapter = duplicateAdapter
        scroller.setRecyclerView(recyclerView)

        // The handle, bubble and bubble text colours change with the theme: white handle and
        // bubble on dark, teal with white text on light.
        if (themeHelper.isDarkTheme()) {
            scroller.setHandleColor(Color.WHITE)
            scroller.setBubbleColor(Color.WHITE)
            scroller.setBubbleTextColor(ContextCompat.getColor(this@DuplicateFinderActivity, R.color.black_txt))
        } else {
            scroller.setBubbleTextColor(Color.WHITE)
            scroller.setBubbleColor(getColor(R.color.teal_200))
            scroller.setHandleColor(getColor(R.color.teal_200))
        }

        // The completion block passes ScanResults.deletedGroupIds to updateAfterDelete, so it runs
        // only after the new list has been submitted.
        duplicateAdapter.submit(duplicateGroups) {
            duplicateAdapter.updateAfterDelete(deletedIds = ScanResults.deletedGroupIds)
        }
        showCount()
    }

    private fun startScanCoroutine() {
        // Runs in lifecycleScope, so the scan coroutine is cancelled when the activity is
        // destroyed. Whatever viewModel.startScan() returns is handed to callbackResult.
        lifecycleScope.launch {
            callbackResult(viewModel.startScan()) { }
        }
    }

    fun runWithScanResults(function: () -> Unit) {
        // lifecycleScope runs on Dispatchers.Main.immediate. When called on the main thread, as
        // from onCreate, the block starts at once instead of being posted for later.
        lifecycleScope.launch {
            function()
        }
    }

    fun animateFab(show: Boolean) {
        val binding = binding
        if (show) {
            // Each branch acts only when visibility actually changes, so repeated calls with the
            // same value do not replay the animation. fabText always follows the fab.
            if (binding.fab.visibility == View.GONE) {
                binding.fab.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fab_open))
                binding.fab.visibility = View.VISIBLE
                binding.fabText.visibility = View.VISIBLE
            }
        } else {
            if (binding.fab.visibility == View.VISIBLE) {
                binding.fab.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fab_close))
                binding.fab.visibility = View.GONE
                binding.fabText.visibility = View.GONE
            }
        }
    }

    fun updateCheckboxVisibility(count: Int, isGroup: Boolean) {
        val binding = binding
        // Count 0 with isGroup true is only passed in from showDuplicateGroups, when the last
        // group's count is 0.
        if (count == 0 && isGroup) {
            binding.emptyView.visibility = View.VISIBLE
            binding.fab.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fab_close))
            // clearAnimation right after startAnimation stops the close animation, so the fab
            // disappears at once.
            binding.fab.clearAnimation()
            binding.fab.visibility = View.GONE
        }
        // The checkbox is only ever shown here, never hidden
        if (count > 0) {
            binding.checkbox.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        trackScreen("duplicateFinder", "DuplicateFinderActivity")
        // Keeps the screen on while this activity exists; onDestroy clears the flag again.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Pads the root by the system bar heights and returns CONSUMED, so child views receive no
        // insets and do not add the padding a second time.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(0, insets.top, 0, insets.bottom)
            WindowInsetsCompat.CONSUMED
        }


        val binding = binding
        if (themeHelper.isDarkTheme()) {
            // Root and headerBg end with dark_color_bg_screen, which is set after this parsed
            // colour. scanLayout and scanLayoutBg keep the parsed colour.
            val color = Color.parseColor("#1F1D2C")
            binding.scanLayout.setBackgroundColor(color)
            binding.scanLayoutBg.setBackgroundColor(color)
            binding.root.setBackgroundColor(color)
            binding.percentText.setTextColor(Color.WHITE)
            binding.headerBg.setBackgroundColor(Color.parseColor("#262837"))
            binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_color_bg_screen))
            binding.headerBg.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_color_bg_screen))
            binding.titleText.setTextColor(Color.WHITE)
            binding.backIcon.setColorFilter(Color.WHITE)
            binding.checkbox.buttonTintList = ColorStateList.valueOf(Color.WHITE)
            binding.selectAllText.setTextColor(Color.WHITE)
            binding.footer.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_color_bg_screen))
        } else {
            binding.backIcon.setColorFilter(ContextCompat.getColor(this, R.color.black_txt))
            binding.headerBg.setBackgroundColor(ContextCompat.getColor(this, R.color.light_color_bg_screen))
            binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.black_txt))
            binding.checkbox.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.new_blue_color))
            binding.selectAllText.setTextColor(ContextCompat.getColor(this, R.color.black_txt))
            binding.footer.setBackgroundColor(ContextCompat.getColor(this, R.color.light_color_bg_screen))

        }
        // Cleared on entry; handleBackPress sets it to true when leaving.
        AdState.isAdShown = false
        // All setup below, the listeners and the scan included, runs only when the intent carries
        // extras. Without extras the screen keeps its layout defaults and starts no scan.
        intent?.extras?.let { bundle ->
            val typeIndex = bundle.getInt("type")
            sourceScreen = bundle.getString("from").orEmpty()

            // getInt gives 0 for a missing key. An index outside the enum, such as -1, falls back
            // to ALL_TYPE.
            duplicateType = PermissionType.entries.getOrNull(typeIndex) ?: PermissionType.ALL_TYPE

            try {
                val event = "Main_${
                    when (duplicateType) {
                        PermissionType.PHOTO -> "photo"
                        PermissionType.DOC -> "document"
                        PermissionType.VIDEO -> "video"
                        PermissionType.AUDIO -> "audio"
                        PermissionType.ALL_TYPE -> "all_type"
                        PermissionType.CONTACT -> "contact"
                        else -> { "" }
                    }
                }_duplicate_show_screen".trim()
                if (event.isNotEmpty()) {
                    FirebaseAnalytics.getInstance(this).logEvent(event, Bundle())
                }
            } catch (e: java.lang.Exception) {
            }

            // Any value other than "duplicate", a missing one included, selects the file manager
            // prefix.
            analyticsPrefix = if (bundle.getString("fromscreen").orEmpty() == "duplicate") "main_"
            else "file_manager_"

            // Coming from "allScan" shows scanAllLayout in place of scanLayout; the CONTACT branch
            // below shows scanLayout again.
            if (sourceScreen == "allScan") {
                binding.scanLayout.visibility = View.GONE
                binding.scanAllLayout.visibility = View.VISIBLE
            } else {
                binding.scanAllLayout.visibility = View.GONE
                binding.scanLayout.visibility = View.VISIBLE
            }
            // Starts as a vertical contact list. showDuplicateGroups swaps in a grid and
            // DuplicateAdapter when file groups arrive.
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(this@DuplicateFinderActivity)
                itemAnimator = null
                setHasFixedSize(true)
                adapter = duplicateContactAdapter
            }

            binding.closeButton.setOnClickListener {
                handleBackPress()
            }
            binding.fab.setOnClickListener {
                showSelectedFab(this@DuplicateFinderActivity, this@DuplicateFinderActivity.binding)
            }

            binding.checkbox.setOnClickListener {
                // The click has already toggled isChecked, so the new state is passed on to the
                // list and the fab.
                setAllSelected(binding.checkbox.isChecked)
            }

            // Sets the view model's type before the second when may start a scan. ALL_TYPE falls
            // to else, so no type, title, empty text or type prefix is set here.
            when (duplicateType) {
                PermissionType.PHOTO -> {
                    viewModel.setType(PermissionType.PHOTO)
                    analyticsTypePrefix = "photo_"
                    binding.titleText.text = getString(R.string.duplicate_photo)
                    if (themeHelper.isDarkTheme()) {
                        binding.percentText.setTextColor(Color.WHITE)
                        binding.emptyIcon.setImageResource(R.drawable.icon_no_photos)
                    } else {
                        binding.emptyIcon.setImageResource(R.drawable.icon_no_photos)
                    }
                    binding.emptyText.text = getString(R.string.no_recover_photo_available)
                }

                PermissionType.DOC -> {
                    viewModel.setType(PermissionType.DOC)
                    analyticsTypePrefix = "doc_"
                    binding.titleText.text = getString(R.string.duplicate_doc)
                    if (themeHelper.isDarkTheme()) {
                        binding.percentText.setTextColor(Color.WHITE)
                        binding.emptyIcon.setImageResource(R.drawable.icon_no_documents)
                    } else {
                        binding.emptyIcon.setImageResource(R.drawable.icon_no_documents)
                    }
                    binding.emptyText.text = getString(R.string.no_recover_document_available)
                }

                PermissionType.VIDEO -> {
                    viewModel.setType(PermissionType.VIDEO)
                    analyticsTypePrefix = "video_"
                    binding.titleText.text = getString(R.string.duplicate_video)
                    if (themeHelper.isDarkTheme()) {
                        binding.percentText.setTextColor(Color.WHITE)
                        binding.emptyIcon.setImageResource(R.drawable.icon_no_videos)
                    } else {
                        binding.emptyIcon.setImageResource(R.drawable.icon_no_videos)
                    }
                    binding.emptyText.text = getString(R.string.no_video_available)
                }

                PermissionType.AUDIO -> {
                    viewModel.setType(PermissionType.AUDIO)
                    analyticsTypePrefix = "music_"
                    binding.titleText.text = getString(R.string.duplicate_audio)
                    if (themeHelper.isDarkTheme()) {
                        binding.percentText.setTextColor(Color.WHITE)
                        binding.emptyIcon.setImageResource(R.drawable.icon_no_audios)
                    } else {
                        binding.emptyIcon.setImageResource(R.drawable.icon_no_audios)
                    }
                    binding.emptyText.text = getString(R.string.no_audio_available)
                }

                PermissionType.CONTACT -> {
                    Log.d("finderr", "starts fetching for contacts")
                    viewModel.setType(PermissionType.CONTACT)
                    // Contacts show the loading layout at 100% with the animation playing and hide
                    // the fast scroller. showDuplicateContacts later cancels the animation.
                    binding.percentText.text = "100%"
                    binding.scanLayout.visibility = View.VISIBLE
                    setAllSelected(false)
                    analyticsTypePrefix = "contact_"
                    binding.fastScroller.visibility = View.GONE
                    binding.titleText.text = "${getString(R.string.duplicate_contact)}"
                    if (themeHelper.isDarkTheme()) {
                        binding.percentText.setTextColor(Color.WHITE)
                        binding.emptyIcon.setImageResource(R.drawable.icon_no_documents)
                    } else {
                        binding.emptyIcon.setImageResource(R.drawable.icon_no_documents)
                    }
                    binding.emptyText.text = getString(R.string.no_contact_available)
                    binding.loadingAnimation.playAnimation()
                }

                PermissionType.DOWNLOAD -> {
                    viewModel.setType(PermissionType.DOWNLOAD)
                    analyticsTypePrefix = "down_"
                    binding.titleText.text = "${getString(R.string.others)}"

                    if (themeHelper.isDarkTheme()) {
                        binding.percentText.setTextColor(Color.WHITE)
                        binding.emptyIcon.setImageResource(R.drawable.icon_no_others)
                    } else {
                        binding.emptyIcon.setImageResource(R.drawable.icon_no_others)
                    }
                    binding.emptyText.text = getString(R.string.no_recover_downloads_available)
                }

                PermissionType.APK -> {
                    viewModel.setType(PermissionType.APK)
                    analyticsTypePrefix = "apk_"
                    binding.titleText.text = "${getString(R.string.duplicate_apk)}"
                    if (themeHelper.isDarkTheme()) {
                        binding.percentText.setTextColor(Color.WHITE)
                        binding.emptyIcon.setImageResource(R.drawable.icon_no_apk)
                    } else {
                        binding.emptyIcon.setImageResource(R.drawable.icon_no_apk)
                    }
                    binding.emptyText.text = getString(R.string.no_recover_apks_available)
                }

                else -> {
                }
            }

            binding.backIcon.setOnClickListener { handleBackPress() }
            // The delete button only closes the screen here.
            binding.deleteButton.setOnClickListener { finish() }

            // If scan already finished (cached results), immediately process and render
            when (duplicateType) {
                // An empty cached list, whether no scan has run yet or a scan found nothing, leads
                // to a new scan.
                PermissionType.PHOTO -> {
                    if (ScanResults.photos.isNotEmpty()) {
                        runWithScanResults {
                            showDuplicateGroups(ScanResults.photos)
                        }
                    } else startScanCoroutine()
                }

                PermissionType.VIDEO -> {
                    if (ScanResults.videos.isNotEmpty()) {
                        runWithScanResults {
                            showDuplicateGroups(ScanResults.videos)
                        }
                    } else startScanCoroutine()
                }

                PermissionType.DOC -> {
                    if (ScanResults.documents.isNotEmpty()) {
                        runWithScanResults {
                            showDuplicateGroups(ScanResults.documents)
                        }
                    } else startScanCoroutine()
                }

                PermissionType.AUDIO -> {
                    if (ScanResults.audios.isNotEmpty()) {
                        runWithScanResults {
                            showDuplicateGroups(ScanResults.audios)
                        }
                    } else startScanCoroutine()
                }
                // Contacts are always scanned again. Their results are drawn from
                // ScanResults.contacts when the scan ends and in onResume, not through
                // showDuplicateGroups.
                PermissionType.CONTACT -> {
                    startScanCoroutine()
                }

                PermissionType.DOWNLOAD -> {
                    if (ScanResults.downloads.isNotEmpty()) {
                        runWithScanResults {
                            showDuplicateGroups(ScanResults.downloads)
                        }
                    } else startScanCoroutine()
                }

                PermissionType.APK -> {
                    if (ScanResults.apks.isNotEmpty()) {
                        runWithScanResults {
                            showDuplicateGroups(ScanResults.apks)
                        }
                    } else startScanCoroutine()
                }
                else -> {
                    // ALL_TYPE, and any type without a branch of its own, always scans.
                    startScanCoroutine()
                }
            }
        }
    }


    override fun onDestroy() {
        // The keep-screen-on flag is cleared before super.onDestroy. Any exception from clearing
        // the view pool is ignored.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
        try {
            binding.recyclerView.recycledViewPool.clear()
        } catch (e: java.lang.Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // For contacts, every resume while no scan runs redraws from ScanResults.contacts. The
        // first resume comes while the scan started in onCreate runs, so the loading layout stays
        // until that scan draws its results. The footer is hidden when that list is empty, and
        // nothing here shows it again.
        if (duplicateType == PermissionType.CONTACT && !viewModel.fetchHelper.state.value.isScanning) {
            // Reads the cached list only while no scan runs, so it is drawn once the scan started
            // in onCreate has ended.
            val totalContacts: ArrayList<DuplicateContact> = ScanResults.contacts
            showDuplicateContacts(totalContacts)
            if (totalContacts.isEmpty()) {
                binding.footer.visibility = View.GONE
            }
        }
    }

}
