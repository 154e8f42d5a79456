// Stands in for Firebase Remote Config: no server, so every fetch succeeds and nothing changes the app's own defaults.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import registry.ListenerRegistry

class FirebaseRemoteConfig private constructor() {
    @JvmField val updateListeners = ListenerRegistry()

    fun ensureInitialized(): Task<Void?> = Tasks.forResult(null)
    fun g() = ensureInitialized()
    fun fetch(): Task<Void?> = Tasks.forResult(null)
    /**
     * Always false here, while Firebase answers true when fetched values replace the active ones.
     */
    fun activate(): Task<Boolean> = Tasks.forResult(false)
    fun a() = activate()

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener) {
        synchronized(updateListeners) {
            updateListeners.listeners.add(listener)
            updateListeners.update()
        }
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}

class ConfigUpdate(val updatedKeys: Set<String>)

fun interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)
}
