/*
 * Internet controller exposing its connectivity check as isNetworkAvailable.
 */
package base

import android.content.Context

class NetworkHelper(context: Context) : x7.InternetController(context) {
    fun isNetworkAvailable() = isConnected()
}
