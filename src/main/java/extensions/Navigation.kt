/*
 * goNext starts the target activity and finishes the current one only when the options block sets
 * finishActivity. logBegin logs the named event with an empty Bundle through FirebaseAnalytics.
 */
package extensions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class NextOptions {
    var finishActivity = false
}

fun Activity.goNext(target: Class<*>, options: NextOptions.() -> Unit = {}) {
    startActivity(Intent(this, target))
    if (NextOptions().apply(options).finishActivity) finish()
}

fun Activity.logBegin(event: String) = FirebaseAnalytics.getInstance(this).logEvent(event, Bundle())
