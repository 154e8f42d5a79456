/*
 * Builds a scrolling column of buttons, one for each TOOLS entry; each button opens the screen
 * that target picks for its type code. Type 0 opens EmptyFolderActivity and type 1 opens
 * DeviceInfoActivity. Every other code goes to PermissionActivity, which receives the type and
 * compressType extras.
 */
package fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.caltabex.cleaner.activities.DeviceInfoActivity
import com.caltabex.cleaner.activities.EmptyFolderActivity
import com.caltabex.cleaner.activities.PermissionActivity
import com.caltabex.photos.cleaner.files.remover.R
import com.google.android.material.button.MaterialButton

open class TabFragment : Fragment() {
    /**
     * Open, so a subclass can route the codes differently. For example, the photo compressor entry
     * (4096, 1991) gives a PermissionActivity intent with type 4096 and compressType 1991.
     */
    open fun target(type: Int, compress: Int): Intent = when (type) {
        0 -> Intent(context, EmptyFolderActivity::class.java)
        1 -> Intent(context, DeviceInfoActivity::class.java)
        else -> Intent(context, PermissionActivity::class.java).putExtra("type", type).putExtra("compressType", compress)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        val context = requireContext()
        // The padding is in raw pixels, not dp.
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(24, 24, 24, 24) }
        for ((name, type, compress) in TOOLS) list.addView(MaterialButton(context).apply {
            setText(name)
            setOnClickListener { startActivity(target(type, compress)) }
        })
        // The ScrollView lets the column scroll once the buttons are taller than the screen.
        return ScrollView(context).apply { addView(list) }
    }
}

/**
 * Each entry holds a string resource, a type code and a compress code. Codes 2 to 2048 match the
 * names in TypeNames; codes such as 256 or 4096 fall to its else branch.
 */
private val TOOLS = listOf(
    Triple(R.string.scan_all, 64, 0),
    Triple(R.string.duplicate_photos, 2, 0),
    Triple(R.string.duplicate_videos, 8, 0),
    Triple(R.string.duplicate_audios, 16, 0),
    Triple(R.string.duplicate_documents, 4, 0),
    Triple(R.string.duplicate_downloads, 1024, 0),
    Triple(R.string.duplicate_apks, 2048, 0),
    Triple(R.string.duplicate_contacts, 32, 0),
    Triple(R.string.junk_clean, 256, 0),
    Triple(R.string.empty_folders, 0, 0),
    Triple(R.string.blurry_photos, 8192, 0),
    Triple(R.string.photo_compressor, 4096, 1991),
    Triple(R.string.video_compressor, 4096, 1992),
    Triple(R.string.file_manager, 512, 0),
    Triple(R.string.ignore_list, 128, 0),
    Triple(R.string.device_info, 1, 0),
)

/**
 * Overrides nothing, so it uses TabFragment's buttons and routing unchanged.
 */
class HomeTabFragment : TabFragment()
