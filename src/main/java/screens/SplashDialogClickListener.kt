package screens

import android.view.View
import base.webViewIntent
import com.caltabex.cleaner.ui.activities.SplashyActivity

class SplashDialogClickListener(private val a: SplashyActivity, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (n == 0) a.settingsLauncher.launch(webViewIntent(a)) else a.finish()
    }
}
