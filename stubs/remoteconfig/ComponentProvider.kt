// Stands in for Firebase Remote Config's component registry: every namespace is the one local remote config.
package remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class ComponentProvider {
    fun get(namespace: String): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}

class DefaultTaskListener : OnCompleteListener<Any?>, OnFailureListener {
    override fun onComplete(task: Task<Any?>) {
    }

    override fun onFailure(e: Exception) {
    }
}
