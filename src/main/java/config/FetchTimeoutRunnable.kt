/*
 * Runnable that reports the remote-config fetch as done to the helper.
 */
package config

import utils.FirebaseRemoteConfigHelper

class FetchTimeoutRunnable(private val helper: FirebaseRemoteConfigHelper, n: Int) : Runnable {
    override fun run() = helper.notifyFetchDone()
}
