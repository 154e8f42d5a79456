/*
 * Coordinates a one-shot completion callback for a Remote Config fetch with a timeout on the main
 * thread. notifyFetchDone cancels the pending timeout and runs the stored callback.
 * RemoteConfigFailureListener sends both cancellation and failure down that same path. The update
 * listener activates freshly pushed values, and ServiceCallback delegates to it.
 */
package utils

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FirebaseRemoteConfigHelper {
    var onFetchComplete: Runnable? = null
    var timeoutRunnable: Runnable? = null
    var timeoutPosted = false
    val handler = Handler(Looper.getMainLooper())

    fun notifyFetchDone() {
        timeoutRunnable?.let(handler::removeCallbacks)
        val done = onFetchComplete
        // The callback is cleared before it runs, so a repeated notifyFetchDone finds null and
        // does nothing.
        onFetchComplete = null
        done?.run()
    }
}

class RemoteConfigFailureListener(private val helper: FirebaseRemoteConfigHelper) : OnCanceledListener, OnFailureListener {
    override fun onCanceled() = helper.notifyFetchDone()

    override fun onFailure(e: Exception) = helper.notifyFetchDone()
}

class RemoteConfigUpdateListener(private val config: FirebaseRemoteConfig, n: Int) : ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) {
        config.activate()
    }
}

class ServiceCallback(n: Int, config: FirebaseRemoteConfig) : ConfigUpdateListener by RemoteConfigUpdateListener(config, n)
