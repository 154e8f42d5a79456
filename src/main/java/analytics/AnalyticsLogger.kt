/*
 * Sends a Firebase Analytics event, with its name trimmed of surrounding whitespace, and an empty
 * parameter bundle.
 */
package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {
    @JvmStatic
    fun logEvent(context: Context, event: String) = FirebaseAnalytics.getInstance(context).logEvent(event.trim(), Bundle())
}
