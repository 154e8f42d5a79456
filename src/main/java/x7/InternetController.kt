/*
 * Reports whether the active network is connected. When there is no active network, the answer is
 * false.
 */
package x7

import android.content.Context
import android.net.ConnectivityManager

open class InternetController(private val context: Context) {
    fun isConnected(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
