/*
 * Tells the helper that the remote-config fetch is done once the task completes, whether it
 * succeeded or failed.
 */
package config

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import utils.FirebaseRemoteConfigHelper

class FetchCompleteListener(n: Int, config: FirebaseRemoteConfig, private val helper: FirebaseRemoteConfigHelper) :
    OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) = helper.notifyFetchDone()
}
