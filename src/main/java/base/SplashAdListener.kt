package base

import android.content.Intent
import com.caltabex.cleaner.activities.LanguageActivity
import com.caltabex.cleaner.activities.SplashyActivity
import com.caltabex.cleaner.activities.home.MainActivity

class SplashAdListener(private val a: SplashyActivity, n: Int) : Runnable {
    override fun run() {
        if (a.isFinishing) return
        a.startActivity(
            if (a.prefs().preferences.getBoolean("askLanguageOnStart", true))
                Intent(a, LanguageActivity::class.java).putExtra("isFromSplash", true)
            else Intent(a, MainActivity::class.java)
        )
        a.finish()
    }
}
