/*
 * Builds an intent for the Android System WebView package and handles two splash buttons. Case 0
 * launches that intent through the activity's launcher; any other case closes the activity.
 */
package base

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.caltabex.cleaner.activities.SplashyActivity

fun webViewIntent(activity: Activity): Intent = try {
    // getPackageInfo throws NameNotFoundException when the package is missing. In that case the
    // Play Store listing opens instead of the app's settings page.
    activity.packageManager.getPackageInfo("com.google.android.webview", 0)
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.google.android.webview"))
} catch (_: PackageManager.NameNotFoundException) {
    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.webview"))
}

class ClickHandler(private val activity: SplashyActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (case == 0) activity.startActivityLauncher.launch(webViewIntent(activity)) else activity.finish()
    }
}
