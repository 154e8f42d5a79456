/*
 * Decides what the permission screen's button does.
 */
package t6

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import com.caltabex.cleaner.activities.PermissionActivity

class PermissionClickListener(private val activity: PermissionActivity, private val case: Int) : View.OnClickListener {
    /**
     * Branches are tried in order, so the first match wins.
     */
    override fun onClick(v: View) = when {
        // case 1, or an earlier denial stored for this request type ("deny_contact" for type 32,
        // "deny_media" otherwise), sends the user to the app's settings.
        case == 1 || activity.getAppSettings().preferences.getBoolean(if (activity.requestType == 32) "deny_contact" else "deny_media", false) ->
            activity.openAppSettings()
        // Type 32 asks for contact read and write with request code 9.
        activity.requestType == 32 -> ActivityCompat.requestPermissions(
            activity, arrayOf("android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"), 9
        )
        // On Android 11 and later, media requests open the all-files-access settings page for this
        // package instead of a dialog.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> activity.startActivity(
            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.packageName))
        )
        else -> ActivityCompat.requestPermissions(
            activity, arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"), 9
        )
    }
}
