package t6

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import com.caltabex.cleaner.activities.PermissionActivity

class PermissionClickListener(private val a: PermissionActivity, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) = when {
        n == 1 || a.getAppSettings().preferences.getBoolean(if (a.requestType == 32) "deny_contact" else "deny_media", false) ->
            a.openAppSettings()
        a.requestType == 32 -> ActivityCompat.requestPermissions(
            a, arrayOf("android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"), 9
        )
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> a.startActivity(
            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + a.packageName))
        )
        else -> ActivityCompat.requestPermissions(
            a, arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"), 9
        )
    }
}
