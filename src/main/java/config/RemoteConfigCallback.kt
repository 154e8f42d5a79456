package config

import android.content.Intent
import com.caltabex.cleaner.ui.activities.LanguageActivity
import com.caltabex.cleaner.ui.activities.SplashyActivity
import com.caltabex.cleaner.ui.activities.home.MainActivity

class RemoteConfigCallback(private val a: SplashyActivity, n: Int) : Runnable {
    override fun run() {
        if (a.isFinishing) return
        SplashyActivity.updateProgressToFull(a)
        a.startActivity(
            if (a.preferences().isFirstTime())
                Intent(a, LanguageActivity::class.java).putExtra("isFromSplash", true)
            else Intent(a, MainActivity::class.java)
        )
        a.finish()
    }
}
