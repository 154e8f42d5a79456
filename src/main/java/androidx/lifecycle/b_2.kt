package androidx.lifecycle

import com.caltabex.cleaner.ui.activities.SplashyActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun b_2(a: SplashyActivity, continuation: Any?, n: Int): suspend CoroutineScope.() -> Unit = {
    delay(1000L)
    a.checkWebViewAndUpdate(true)
}
