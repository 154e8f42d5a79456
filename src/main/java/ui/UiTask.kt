package ui

import com.caltabex.cleaner.activities.SplashyActivity

class UiTask(n: Int, private val a: SplashyActivity) : Runnable {
    override fun run() {
        if (!a.isFinishing) a.checkWebViewInstalled(true)
    }
}
