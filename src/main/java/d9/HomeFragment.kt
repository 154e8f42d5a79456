/*
 * Home tool tab built on TabFragment. It puts a premium button at the top of the tab content and
 * maps each tool code to the screen it opens. It falls back to TabFragment's target when the
 * needed access is missing, and always for code 4096. All duplicate tools share one finder screen,
 * chosen by a PermissionType ordinal passed as an extra.
 */
package d9

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.caltabex.cleaner.ui.activities.DeviceInfoActivity
import com.caltabex.cleaner.ui.activities.EmptyFolderActivity
import com.caltabex.cleaner.ui.activities.FindBlurPhotoActivity
import com.caltabex.cleaner.ui.activities.NewPremiumActivity
import com.caltabex.cleaner.ui.activities.duplicate.DuplicateFinderActivity
import com.caltabex.cleaner.ui.activities.home.MainActivity
import com.caltabex.cleaner.ui.activities.ignorlist.IgnoreListActivity
import com.caltabex.cleaner.ui.activities.junkclean.JunkCleanActivity
import com.caltabex.cleaner.ui.activities.manager.FileManagerActivity
import com.caltabex.photos.cleaner.files.remover.R
import com.google.android.material.button.MaterialButton
import managers.PermissionManager
import n8.PermissionType

/** Home tool list of the ui main screen: the version-A list opening the ui screens, through the permission screen while access is missing, and the premium entry. */
class HomeFragment : fragments.TabFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
        super.onCreateView(inflater, container, state).also {
            ((it as ViewGroup).getChildAt(0) as ViewGroup).addView(MaterialButton(requireContext()).apply {
                setText(R.string.premium_title)
                // Goes through MainActivity's purchaseLauncher, so the fragment must be hosted by
                // MainActivity.
                setOnClickListener { (requireActivity() as MainActivity).purchaseLauncher.launch(Intent(context, NewPremiumActivity::class.java)) }
            }, 0)
        }

    override fun target(type: Int, compress: Int): Intent {
        val access = PermissionManager(requireContext())
        // Codes 0 and 1 skip the access check. Code 32 needs contacts access and every other code
        // needs storage access; for example, 256 without storage access returns the base target.
        if (type > 1 && !(if (type == 32) access.hasContactsAccess() else access.hasStorageAccess())) return super.target(type, compress)
        // Unlisted codes are duplicate tools and get their PermissionType ordinal as the type
        // extra; code 64 also gets from set to allScan. getValue throws for a code that is not in
        // DUPLICATES.
        return when (type) {
            0 -> Intent(context, EmptyFolderActivity::class.java)
            1 -> Intent(context, DeviceInfoActivity::class.java)
            128 -> Intent(context, IgnoreListActivity::class.java)
            256 -> Intent(context, JunkCleanActivity::class.java)
            512 -> Intent(context, FileManagerActivity::class.java)
            // Code 4096 always uses the base target.
            4096 -> super.target(type, compress)
            8192 -> Intent(context, FindBlurPhotoActivity::class.java)
            else -> Intent(context, DuplicateFinderActivity::class.java).putExtra("type", DUPLICATES.getValue(type).ordinal)
                .putExtra("fromscreen", "duplicate").also { if (type == 64) it.putExtra("from", "allScan") }
        }
    }
}

/**
 * Maps each duplicate tool code, a power of two, to the PermissionType the finder scans: 64 scans
 * all types and 32 scans contacts.
 */
private val DUPLICATES = mapOf(
    2 to PermissionType.PHOTO, 4 to PermissionType.DOC, 8 to PermissionType.VIDEO, 16 to PermissionType.AUDIO,
    1024 to PermissionType.DOWNLOAD, 2048 to PermissionType.APK, 64 to PermissionType.ALL_TYPE, 32 to PermissionType.CONTACT,
)
