package screens

import android.view.View
import base.webViewIntent
import com.caltabex.cleaner.ui.activities.SplashyActivity

/**
 * case 0 opens the web-view settings intent through settingsLauncher; any other case closes the
 * splash screen.
 */
class SplashDialogClickListener(private val activity: SplashyActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (case == 0) activity.settingsLauncher.launch(webViewIntent(activity)) else activity.finish()
    }
}
