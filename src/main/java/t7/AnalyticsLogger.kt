/*
 * Logs named analytics events to Firebase.
 */
package t7

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {
    @JvmStatic
    fun logEvent(context: Context, name: String) = FirebaseAnalytics.getInstance(context).logEvent(name, Bundle())
}
